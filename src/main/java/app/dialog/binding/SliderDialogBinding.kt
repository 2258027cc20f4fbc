/*
 * Binds the slider_dialog layout. inflate builds the tree, attaches it when asked and passes it to
 * bind. bind fetches five required children by id, one after another, and wraps them with the
 * root. Each lookup throws a NullPointerException with the id's resource name as soon as its view
 * is missing, so a returned binding always holds every view and callers need no null checks.
 */
package app.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/slider_dialog.xml, written by hand as the binding plugin would generate it. */
class SliderDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val tvValue: TextView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val tvDescription: TextView,
    @JvmField val btnClose: ImageView,
    @JvmField val btnConfirm: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SliderDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SliderDialogBinding {
            // Passing false keeps the inflater from attaching, so root is the layout's own root;
            // the parent only shapes its layout params.
            val root = inflater.inflate(R.layout.slider_dialog, parent, false)
            if (attachToParent) {
                // With attachToParent true, a null parent throws NullPointerException here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SliderDialogBinding {
            // The order decides which id the message names. With progressBar and btnConfirm both
            // missing, tvValue is found, progressBar fails, and btnConfirm is never looked up.
            val tvValue = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvValue)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvValue))
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressBar))
            val tvDescription = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvDescription)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvDescription))
            val btnClose = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnClose)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnClose))
            val btnConfirm = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnConfirm)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnConfirm))
            // The root is cast to FrameLayout after all lookups pass; a root of another type
            // throws ClassCastException.
            return SliderDialogBinding(rootView as FrameLayout, tvValue, progressBar, tvDescription, btnClose, btnConfirm)
        }
    }
}
