/*
 * Binds item_wallet, a FrameLayout root with a FrameLayout named container, an ImageView named
 * checkIcon and three TextViews: titleText, valueText and subText. Each inflate overload ends in
 * bind, which resolves those five views in order. The binding is constructed only when all five
 * are present.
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

/** View binding of layout/item_wallet.xml, written by hand as the binding plugin would generate it. */
class ItemWalletBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val container: FrameLayout,
    @JvmField val checkIcon: ImageView,
    @JvmField val titleText: TextView,
    @JvmField val valueText: TextView,
    @JvmField val subText: TextView
) : ViewBinding {

    /**
     * Returns the public rootView field, the outer FrameLayout. Because lookups never match the
     * root, it is always a different view from container.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemWalletBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemWalletBinding {
            // parent is passed only so the inflater can create layout params for the root;
            // attaching is left to the next step.
            val root = inflater.inflate(R.layout.item_wallet, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ItemWalletBinding {
            // Lookups run container, checkIcon, titleText, valueText, subText. If both valueText
            // and subText are absent, the exception names valueText because it comes first.
            val container = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.container)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.container))
            val checkIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.checkIcon)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.checkIcon))
            val titleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleText))
            val valueText = ViewBindings.findChildViewById<TextView>(rootView, R.id.valueText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.valueText))
            val subText = ViewBindings.findChildViewById<TextView>(rootView, R.id.subText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.subText))
            // The root is cast after the lookups, so a root of the wrong type is reported only
            // when every child was found.
            return ItemWalletBinding(rootView as FrameLayout, container, checkIcon, titleText, valueText, subText)
        }
    }
}
