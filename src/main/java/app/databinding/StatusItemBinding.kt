/*
 * Binds the status_item layout. inflate builds the tree, attaches it when asked and hands it to
 * bind, which looks up an ImageView and then a TextView and wraps them with the root, cast to
 * LinearLayout. Each lookup throws at once if its view is missing.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

// Binding for res/layout/status_item.xml, written by hand like the generated ones.
class StatusItemBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val statusImage: ImageView,
    @JvmField val titleView: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): StatusItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StatusItemBinding {
            // The inflater only borrows the parent for layout params; attaching is done below, so
            // the returned view is always the layout root.
            val root = inflater.inflate(R.layout.status_item, parent, false)
            if (attachToParent) {
                // Needs a non-null parent whenever attachToParent is true.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): StatusItemBinding {
            // statusImage is checked first, so if both children are missing only its id appears in
            // the exception.
            val statusImage = required<ImageView>(rootView, R.id.statusImage)
            val titleView = required<TextView>(rootView, R.id.titleView)
            return StatusItemBinding(rootView as LinearLayout, statusImage, titleView)
        }

        private fun <T : View> required(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
