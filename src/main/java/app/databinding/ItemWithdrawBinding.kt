/*
 * Binds item_withdraw, a FrameLayout root with a FrameLayout named container, an ImageView named
 * icon, TextViews named amountText, countText and cashHint, and an ImageView named actionButton.
 * bind resolves these six children in that order and throws at the first absent one. Both inflate
 * overloads end in bind.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/item_withdraw.xml, written by hand as the binding plugin would generate it. */
class ItemWithdrawBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val container: FrameLayout,
    @JvmField val icon: ImageView,
    @JvmField val amountText: TextView,
    @JvmField val countText: TextView,
    @JvmField val cashHint: TextView,
    @JvmField val actionButton: ImageView
) : ViewBinding {

    /**
     * Same instance as the public rootView field; Java callers can reach the root through either
     * the field or getRoot.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Shorthand for inflating with no parent and no attaching, so the root is returned free of
         * any container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemWithdrawBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemWithdrawBinding {
            val root = inflater.inflate(R.layout.item_withdraw, parent, false)
            // With attachToParent true, a null parent throws at parent!! and the view is never
            // added.
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ItemWithdrawBinding {
            // findChildViewById looks through the root's children and their subtrees but not the
            // root itself, so container is always a view below the root.
            val container = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.container)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.container))
            val icon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.icon))
            val amountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.amountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.amountText))
            val countText = ViewBindings.findChildViewById<TextView>(rootView, R.id.countText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.countText))
            val cashHint = ViewBindings.findChildViewById<TextView>(rootView, R.id.cashHint)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cashHint))
            // actionButton is looked up last; it is reported missing only when the five earlier
            // views were all found.
            val actionButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.actionButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.actionButton))
            return ItemWithdrawBinding(rootView as FrameLayout, container, icon, amountText, countText, cashHint, actionButton)
        }
    }
}
