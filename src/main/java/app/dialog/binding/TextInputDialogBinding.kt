/*
 * Inflates and binds the text-input dialog's layout, handing out its message view and two buttons
 * as fields. Both inflate overloads end in bind, which also serves a view that already exists.
 */
package app.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/text_input_dialog.xml, written by hand as the binding plugin would generate it. */
class TextInputDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val tvMessage: TextView,
    @JvmField val btnConfirm: TextView,
    @JvmField val btnNeutral: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TextInputDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TextInputDialogBinding {
            // The view is inflated against the parent without attaching, so it takes layout
            // parameters from the parent; attaching is done by hand below.
            val root = inflater.inflate(R.layout.text_input_dialog, parent, false)
            if (attachToParent) {
                // Asking to attach with a null parent throws here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): TextInputDialogBinding {
            // Each required view is looked up under the root; a missing one fails at once with a
            // NullPointerException naming its resource.
            val tvMessage = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvMessage)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvMessage))
            val btnConfirm = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnConfirm)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnConfirm))
            val btnNeutral = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnNeutral)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnNeutral))
            // The root is cast to FrameLayout, so a layout whose root is another type throws
            // ClassCastException here.
            return TextInputDialogBinding(rootView as FrameLayout, tvMessage, btnConfirm, btnNeutral)
        }
    }
}
