/*
 * Binds the view_top_badge layout. Only its FrameLayout root is bound, so bind just casts the view
 * it is given.
 */
package app.reward2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.app.mobile.ui.core.R

/** View binding of layout/view_top_badge.xml, written by hand as the binding plugin would generate it. */
class ViewTopBadgeBinding private constructor(
    @JvmField val rootView: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ViewTopBadgeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewTopBadgeBinding {
            // Inflating unattached returns the layout root rather than the parent; a parent, when
            // given, still sets the layout params.
            val root = inflater.inflate(R.layout.view_top_badge, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true throws at the !!.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ViewTopBadgeBinding {
            // Any root other than a FrameLayout throws ClassCastException.
            return ViewTopBadgeBinding(rootView as FrameLayout)
        }
    }
}
