/*
 * Wraps the tab_custom_view layout in a typed holder: both inflate overloads build the view tree
 * and pass its root to bind, which finds the badge, icon and title children by id and returns
 * them, together with the root, as public fields.
 */
package IxsaNix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

class TabCustomViewBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val tabBadge: ImageView,
    @JvmField val tabIcon: ImageView,
    @JvmField val tabTitle: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TabCustomViewBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TabCustomViewBinding {
            // Inflating with attach false and then adding by hand keeps root as the layout's own
            // top view, which bind needs; parent still supplies the layout params.
            val root = inflater.inflate(R.layout.tab_custom_view, parent, false)
            if (attachToParent) {
                // With a null parent, the safe call skips attaching even when attachToParent is
                // true.
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): TabCustomViewBinding {
            val tabBadge = ViewBindings.findChildViewById<ImageView>(rootView, R.id.tabBadge) ?: throw missing(rootView, R.id.tabBadge)
            val tabIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.tabIcon) ?: throw missing(rootView, R.id.tabIcon)
            val tabTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.tabTitle) ?: throw missing(rootView, R.id.tabTitle)
            return TabCustomViewBinding(rootView as LinearLayout, tabBadge, tabIcon, tabTitle)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
