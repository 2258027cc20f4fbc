/*
 * Binds the home_item layout, a LinearLayout root with a content TextView, an icon ImageView and a
 * title TextView. The companion's inflate overloads create the tree and delegate to bind, which
 * resolves each child in order and throws on the first one missing. @JvmStatic and @JvmField make
 * the factories static methods and the children plain public fields for Java callers, matching the
 * Java holders in this package.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

class PageViewModel private constructor(
    private val rootView: LinearLayout,
    @JvmField val content: TextView,
    @JvmField val icon: ImageView,
    @JvmField val title: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PageViewModel = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PageViewModel {
            val root = inflater.inflate(R.layout.home_item, parent, false)
            if (attachToParent) {
                // With attachToParent true and a null parent, the safe call adds nothing, so the
                // returned root stays detached.
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): PageViewModel {
            val content = ViewBindings.findChildViewById<TextView>(rootView, R.id.content) ?: throw missing(rootView, R.id.content)
            val icon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.icon) ?: throw missing(rootView, R.id.icon)
            val title = ViewBindings.findChildViewById<TextView>(rootView, R.id.title) ?: throw missing(rootView, R.id.title)
            return PageViewModel(rootView as LinearLayout, content, icon, title)
        }

        /**
         * The exception is built only when the elvis operator meets null, so getResourceName runs
         * only on failure.
         */
        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
