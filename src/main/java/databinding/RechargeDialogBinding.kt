/*
 * Binds the recharge_dialog layout, a FrameLayout root with cancelButton and confirmButton
 * TextViews. The companion's inflate overloads create the tree and hand it to bind, which resolves
 * both children, throwing at the first one absent, then casts the root. @JvmStatic and @JvmField
 * let Java code call the factories statically and read the buttons as fields.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/recharge_dialog.xml, written by hand as the binding plugin would generate it. */
class RechargeDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val cancelButton: TextView,
    @JvmField val confirmButton: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RechargeDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RechargeDialogBinding {
            // attachToRoot stays false so the inflater returns the layout's own root. The later
            // addView attaches it, and its !! throws when parent is null.
            val root = inflater.inflate(R.layout.recharge_dialog, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RechargeDialogBinding {
            val cancelButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.cancelButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cancelButton))
            val confirmButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.confirmButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.confirmButton))
            return RechargeDialogBinding(rootView as FrameLayout, cancelButton, confirmButton)
        }
    }
}
