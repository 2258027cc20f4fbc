/*
 * Binds badge.xml, whose binding holds only the FrameLayout root. bind looks up no children, so it
 * cannot fail on a missing id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.app.mobile.ui.core.R

/** View binding of layout/badge.xml, written by hand as the binding plugin would generate it. */
class BadgeBinding private constructor(
    private val rootView: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BadgeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BadgeBinding {
            // The tree is inflated unattached so the layout root comes back; the parent only
            // supplies layout params.
            val root = inflater.inflate(R.layout.badge, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): BadgeBinding {
            // The only check here is the cast: a root that is not a FrameLayout throws
            // ClassCastException.
            return BadgeBinding(rootView as FrameLayout)
        }
    }
}
