/*
 * Holds a confirm dialog's message text, close icon and confirm text next to its FrameLayout root.
 * The companion can inflate the layout and pass the new tree to bind, or callers can bind a tree
 * they already have. bind is the only way to build an instance, and it refuses to build one if any
 * child is absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/confirm_dialog_simple.xml, written by hand as the binding plugin would generate it. */
class ConfirmDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val message: TextView,
    @JvmField val closeButton: ImageView,
    @JvmField val confirmButton: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ConfirmDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConfirmDialogBinding {
            // parent only decides the root's layout parameters here. Attaching is left to the
            // check below, which requires a non-null parent.
            val root = inflater.inflate(R.layout.confirm_dialog_simple, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ConfirmDialogBinding {
            // Lookups throw in the order message, closeButton, confirmButton, so a layout lacking
            // both buttons fails naming closeButton.
            val message = ViewBindings.findChildViewById<TextView>(rootView, R.id.message)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.message))
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            val confirmButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.confirmButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.confirmButton))
            // rootView must be a FrameLayout or the cast throws ClassCastException.
            return ConfirmDialogBinding(rootView as FrameLayout, message, closeButton, confirmButton)
        }
    }
}
