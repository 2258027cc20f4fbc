/*
 * Inflates layout day_item and binds its card container and action text, with every entry point
 * ending in bind. Both views are required, so a layout lacking either ID fails at bind time rather
 * than later, when a field is used.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/day_item.xml, written by hand as the binding plugin would generate it. */
class DayItemBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val card: FrameLayout,
    @JvmField val action: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DayItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DayItemBinding {
            // Returns the day_item root itself, not the parent, because attachment is left to the
            // next step.
            val root = inflater.inflate(R.layout.day_item, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): DayItemBinding {
            // If card is missing, the exception names it and action is never searched.
            val card = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.card)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.card))
            val action = ViewBindings.findChildViewById<TextView>(rootView, R.id.action)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.action))
            // Both child fields are non-null here; the root must be a FrameLayout or the cast
            // throws.
            return DayItemBinding(rootView as FrameLayout, card, action)
        }
    }
}
