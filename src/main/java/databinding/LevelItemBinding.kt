/*
 * Binds layout level_item: two TextViews and a marker view under a FrameLayout root. bind resolves
 * each child by id, throwing at the first one missing, and only then constructs the binding, so
 * all three fields are non-null. The root stays private behind getRoot.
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

/** View binding of layout/level_item.xml, written by hand as the binding plugin would generate it. */
class LevelItemBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val tvLevel: TextView,
    @JvmField val tvRate: TextView,
    @JvmField val markerView: View
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LevelItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LevelItemBinding {
            // Inflated detached so bind receives the item root, even when the view is then added
            // to parent.
            val root = inflater.inflate(R.layout.level_item, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LevelItemBinding {
            val tvLevel = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvLevel)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvLevel))
            val tvRate = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvRate)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvRate))
            // Typed as plain View, so any widget carrying this id satisfies the lookup; only its
            // absence throws.
            val markerView = ViewBindings.findChildViewById<View>(rootView, R.id.markerView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.markerView))
            // The root type is checked last, by this cast.
            return LevelItemBinding(rootView as FrameLayout, tvLevel, tvRate, markerView)
        }
    }
}
