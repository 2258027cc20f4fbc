/*
 * Inflates layout confirm_dialog and exposes its title, message and three buttons as fields. Both
 * inflate overloads funnel into bind, which requires all five views and throws on the first absent
 * one. The root stays private and is reached only through getRoot.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/confirm_dialog.xml, written by hand as the binding plugin would generate it. */
class ConfirmDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val titleText: TextView,
    @JvmField val messageText: TextView,
    @JvmField val alternateButton: TextView,
    @JvmField val confirmButton: TextView,
    @JvmField val dismissButton: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ConfirmDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConfirmDialogBinding {
            // The parent, when given, only supplies layout params here. Attaching is done
            // separately so that bind gets the inflated root, which is what the inflater returns
            // when told not to attach.
            val root = inflater.inflate(R.layout.confirm_dialog, parent, false)
            if (attachToParent) {
                // A true attachToParent with a null parent throws at the !! before bind is called.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ConfirmDialogBinding {
            // Lookups run in the order of the constructor arguments; the first one that finds
            // nothing stops bind with an exception naming that ID.
            val titleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleText))
            val messageText = ViewBindings.findChildViewById<TextView>(rootView, R.id.messageText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.messageText))
            val alternateButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.alternateButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.alternateButton))
            val confirmButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.confirmButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.confirmButton))
            val dismissButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.dismissButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.dismissButton))
            // Throws ClassCastException if the root element of confirm_dialog is not a
            // FrameLayout.
            return ConfirmDialogBinding(rootView as FrameLayout, titleText, messageText, alternateButton, confirmButton, dismissButton)
        }
    }
}
