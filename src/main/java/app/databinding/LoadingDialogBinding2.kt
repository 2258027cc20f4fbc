/*
 * Binds loading_dialog2, a FrameLayout root holding an ImageView named loadingIcon, a TextView
 * named progressText and a RecyclerView. bind fetches the three through the private required
 * helper in that order and casts the root last. Both inflate overloads end in bind.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

// Binding for res/layout/loading_dialog2.xml, written by hand like the generated ones.
class LoadingDialogBinding2 private constructor(
    private val rootView: FrameLayout,
    @JvmField val loadingIcon: ImageView,
    @JvmField val progressText: TextView,
    @JvmField val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LoadingDialogBinding2 = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoadingDialogBinding2 {
            // Passing parent with attachToRoot false gives the root layout params for that parent
            // without adding it yet.
            val root = inflater.inflate(R.layout.loading_dialog2, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LoadingDialogBinding2 {
            // Order matters for the error: if loadingIcon and recyclerView are both absent, the
            // exception names loadingIcon and nothing after it is searched.
            val loadingIcon = required<ImageView>(rootView, R.id.loadingIcon)
            val progressText = required<TextView>(rootView, R.id.progressText)
            val recyclerView = required<RecyclerView>(rootView, R.id.recyclerView)
            // The cast runs only after all three lookups succeed.
            return LoadingDialogBinding2(rootView as FrameLayout, loadingIcon, progressText, recyclerView)
        }

        private fun <T : View> required(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
