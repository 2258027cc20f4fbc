/*
 * Binds layout floating_text, a FrameLayout root with one required TextView. Both inflate
 * overloads lead into bind, which looks up the text view by id. If it is absent, bind throws
 * NullPointerException naming the resource, so every binding carries a non-null textView.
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

/** View binding of layout/floating_text.xml, written by hand as the binding plugin would generate it. */
class FloatingTextBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val textView: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FloatingTextBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FloatingTextBinding {
            // attachToRoot stays false so that inflate returns the layout root. parent must be
            // non-null when attachToParent is true.
            val root = inflater.inflate(R.layout.floating_text, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FloatingTextBinding {
            val textView = ViewBindings.findChildViewById<TextView>(rootView, R.id.textView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textView))
            // The text view is found before the root is cast, so a missing id is reported even
            // when the root has the wrong type.
            return FloatingTextBinding(rootView as FrameLayout, textView)
        }
    }
}
