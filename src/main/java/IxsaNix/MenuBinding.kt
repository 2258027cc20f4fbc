/*
 * Binds the menu_page layout, a FrameLayout root with one TextView named searchEntry. inflate
 * inflates detached, adds the root to parent only when attachToParent is true and parent is not
 * null, and calls bind. bind finds searchEntry or throws a NullPointerException naming it, then
 * casts the root and constructs the binding.
 */
package IxsaNix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/**
 * The private constructor leaves bind as the only way to build one, so searchEntry is always a
 * view that was found.
 */
class MenuBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val searchEntry: TextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MenuBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MenuBinding {
            val root = inflater.inflate(R.layout.menu_page, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): MenuBinding {
            val searchEntry = ViewBindings.findChildViewById<TextView>(rootView, R.id.searchEntry) ?: throw missing(rootView, R.id.searchEntry)
            return MenuBinding(rootView as FrameLayout, searchEntry)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
