/*
 * Binds the page_host layout, whose FrameLayout root contains another FrameLayout with id
 * container. inflate inflates detached, attaches when asked and when a parent exists, then calls
 * bind. bind finds container under the root or throws a NullPointerException naming it.
 */
package IxsaNix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

class PageHostBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val container: FrameLayout
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PageHostBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PageHostBinding {
            val root = inflater.inflate(R.layout.page_host, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): PageHostBinding {
            // The root is cast to FrameLayout only after container is found, so a missing child is
            // reported before a wrong root type.
            val container = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.container) ?: throw missing(rootView, R.id.container)
            return PageHostBinding(rootView as FrameLayout, container)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
