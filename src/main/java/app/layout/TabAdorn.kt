/*
 * Binds the layout holding a close button and a RecyclerView level list, inflated or bound through
 * the companion.
 */
package app.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/tab_adorn.xml, written by hand as the binding plugin would generate it. */
class TabAdorn private constructor(
    private val rootView: FrameLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val levelList: RecyclerView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TabAdorn = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TabAdorn {
            // Inflated with the parent for layout parameters but not attached yet.
            val root = inflater.inflate(R.layout.tab_adorn, parent, false)
            if (attachToParent) {
                // Attaching with a null parent throws here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): TabAdorn {
            // A view missing under the root fails with a NullPointerException naming its resource.
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            val levelList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.levelList)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.levelList))
            // The root must be a FrameLayout, or the cast throws.
            return TabAdorn(rootView as FrameLayout, closeButton, levelList)
        }
    }
}
