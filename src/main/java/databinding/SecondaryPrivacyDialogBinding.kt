/*
 * Binds the cancel, confirm and message views of the secondary_privacy_dialog layout to typed
 * fields under a LinearLayout root. inflate creates the tree and delegates to bind, which finds
 * all three ids under the root and throws through missing at the first absent one.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

class SecondaryPrivacyDialogBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val cancelButton: TextView,
    @JvmField val confirmButton: TextView,
    @JvmField val messageText: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SecondaryPrivacyDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SecondaryPrivacyDialogBinding {
            val root = inflater.inflate(R.layout.secondary_privacy_dialog, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true is skipped here rather than thrown on, so
                // the root is returned unattached.
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SecondaryPrivacyDialogBinding {
            val cancelButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.cancelButton) ?: throw missing(rootView, R.id.cancelButton)
            val confirmButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.confirmButton) ?: throw missing(rootView, R.id.confirmButton)
            val messageText = ViewBindings.findChildViewById<TextView>(rootView, R.id.messageText) ?: throw missing(rootView, R.id.messageText)
            return SecondaryPrivacyDialogBinding(rootView as LinearLayout, cancelButton, confirmButton, messageText)
        }

        /**
         * Builds the exception but does not throw it; each caller throws it, so every lookup stays
         * a single expression.
         */
        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
