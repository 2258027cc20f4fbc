/*
 * Binds the wallet_item layout. inflate builds the tree, attaches it on request and passes it to
 * bind, which fetches four required children in turn and wraps them with the root. Each lookup
 * throws at once through its own elvis expression, with no shared exit. rootView is public here as
 * well as being returned by getRoot.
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

/** View binding of layout/wallet_item.xml, written by hand as the binding plugin would generate it. */
class WalletItemBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val container: FrameLayout,
    @JvmField val amountText: TextView,
    @JvmField val titleText: TextView,
    @JvmField val statusText: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WalletItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WalletItemBinding {
            // Inflated detached so the returned view is the layout root; a given parent only
            // supplies layout params.
            val root = inflater.inflate(R.layout.wallet_item, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true throws here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): WalletItemBinding {
            // Lookups run in this order and the first missing id ends bind. If container and
            // statusText are both absent, only container is named.
            val container = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.container)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.container))
            val amountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.amountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.amountText))
            val titleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleText))
            val statusText = ViewBindings.findChildViewById<TextView>(rootView, R.id.statusText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.statusText))
            // The root is cast to FrameLayout; any other root type throws ClassCastException after
            // the lookups pass.
            return WalletItemBinding(rootView as FrameLayout, container, amountText, titleText, statusText)
        }
    }
}
