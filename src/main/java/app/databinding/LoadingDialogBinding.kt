/*
 * Binds loading_dialog, a FrameLayout root with one ProgressBar named progressBar, which bind
 * fetches through the private required helper before casting the root.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

// Binding for res/layout/loading_dialog.xml, written by hand like the generated ones.
class LoadingDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val progressBar: ProgressBar
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LoadingDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoadingDialogBinding {
            // The root is inflated detached even when a parent is given, and is added to that
            // parent only if attachToParent is true.
            val root = inflater.inflate(R.layout.loading_dialog, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LoadingDialogBinding {
            // required either returns the ProgressBar or throws a NullPointerException naming its
            // resource, so the binding never holds an absent view.
            val progressBar = required<ProgressBar>(rootView, R.id.progressBar)
            return LoadingDialogBinding(rootView as FrameLayout, progressBar)
        }

        /**
         * Builds the error text from getResourceName, which gives the full package:type/name of
         * the ID.
         */
        private fun <T : View> required(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
