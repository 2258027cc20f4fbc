/*
 * Binds layout hint_title_dialog: a FrameLayout root holding a title TextView and a content
 * TextView. inflate creates the tree, and bind looks up both text views by id, throwing at the
 * first missing one, so a returned binding always has both. The root stays private behind getRoot.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/hint_title_dialog.xml, written by hand as the binding plugin would generate it. */
class HintTitleDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val titleText: TextView,
    @JvmField val contentText: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HintTitleDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HintTitleDialogBinding {
            // Inflates detached so bind gets the layout root, then attaches it by hand.
            // attachToParent true with a null parent throws.
            val root = inflater.inflate(R.layout.hint_title_dialog, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): HintTitleDialogBinding {
            // titleText is looked up first, so a layout lacking both ids reports titleText.
            val titleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleText))
            val contentText = ViewBindings.findChildViewById<TextView>(rootView, R.id.contentText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.contentText))
            return HintTitleDialogBinding(rootView as FrameLayout, titleText, contentText)
        }
    }
}
