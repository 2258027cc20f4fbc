/*
 * Binds the layout that shows a remaining count and a close button; both inflate overloads go
 * through bind, which can also wrap a view inflated elsewhere.
 */
package app.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/category_mapper.xml, written by hand as the binding plugin would generate it. */
class CategoryMapper private constructor(
    private val rootView: FrameLayout,
    @JvmField val remainingCountText: TextView,
    @JvmField val closeButton: ImageView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CategoryMapper = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CategoryMapper {
            // Inflating against the parent without attaching gives the root the parent's layout
            // parameters.
            val root = inflater.inflate(R.layout.category_mapper, parent, false)
            if (attachToParent) {
                // A null parent with attaching asked for throws here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CategoryMapper {
            // Each view must be present under the root, or a NullPointerException names the
            // missing resource.
            val remainingCountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.remainingCountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.remainingCountText))
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return CategoryMapper(rootView as FrameLayout, remainingCountText, closeButton)
        }
    }
}
