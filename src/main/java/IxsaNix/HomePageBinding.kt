/*
 * Binds the home_page layout, a FrameLayout root around a single RecyclerView. inflate inflates
 * without attaching, adds the root to the parent when asked and when a parent exists, then calls
 * bind. bind throws a NullPointerException naming recyclerView if that view is not found;
 * otherwise it casts the root and builds the binding.
 */
package IxsaNix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

class HomePageBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val recyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HomePageBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HomePageBinding {
            val root = inflater.inflate(R.layout.home_page, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): HomePageBinding {
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView) ?: throw missing(rootView, R.id.recyclerView)
            return HomePageBinding(rootView as FrameLayout, recyclerView)
        }

        /**
         * Builds the exception rather than throwing it, so each call site can use it after ?: with
         * throw.
         */
        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
