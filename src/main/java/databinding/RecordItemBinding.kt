/*
 * Binds the record_item layout, a LinearLayout root holding amountText, timeText and statusText
 * TextViews. inflate creates the tree and delegates to bind, which resolves the three children in
 * that order, throws at the first missing one, and wraps the results. The root is public here as
 * rootView as well as reachable through getRoot, both being the same object.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/record_item.xml, written by hand as the binding plugin would generate it. */
class RecordItemBinding private constructor(
    @JvmField val rootView: LinearLayout,
    @JvmField val amountText: TextView,
    @JvmField val timeText: TextView,
    @JvmField val statusText: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RecordItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecordItemBinding {
            // The one-argument inflate reaches here with a null parent, so no layout params are
            // generated for the root and nothing is attached.
            val root = inflater.inflate(R.layout.record_item, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RecordItemBinding {
            // A failed lookup throws at once, so timeText and statusText are not looked up after
            // amountText is found missing.
            val amountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.amountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.amountText))
            val timeText = ViewBindings.findChildViewById<TextView>(rootView, R.id.timeText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.timeText))
            val statusText = ViewBindings.findChildViewById<TextView>(rootView, R.id.statusText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.statusText))
            return RecordItemBinding(rootView as LinearLayout, amountText, timeText, statusText)
        }
    }
}
