/*
 * Binds the view_bottom_badge layout, whose only bound view is its FrameLayout root; no child ids
 * are looked up.
 */
package app.reward2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.app.mobile.ui.core.R

/** View binding of layout/view_bottom_badge.xml, written by hand as the binding plugin would generate it. */
class ViewBottomBadgeBinding private constructor(
    @JvmField val rootView: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ViewBottomBadgeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBottomBadgeBinding {
            // attachToParent false keeps the inflated root as the return value; parent is used
            // only for its layout params.
            val root = inflater.inflate(R.layout.view_bottom_badge, parent, false)
            if (attachToParent) {
                // parent!! throws when attaching is asked for without a parent.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ViewBottomBadgeBinding {
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return ViewBottomBadgeBinding(rootView as FrameLayout)
        }
    }
}
