/*
 * Binds the wallet_v2_item layout: a FrameLayout root holding container, amountText and
 * statusText. The views are looked up once, so callers reach them as fields.
 */
package app.reward2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/wallet_v2_item.xml, written by hand as the binding plugin would generate it. */
class WalletV2ItemBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val container: FrameLayout,
    @JvmField val amountText: TextView,
    @JvmField val statusText: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WalletV2ItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WalletV2ItemBinding {
            // Inflated with attachToParent false, so the returned view is the layout root that
            // bind needs; parent still supplies the layout params.
            val root = inflater.inflate(R.layout.wallet_v2_item, parent, false)
            if (attachToParent) {
                // Attaching needs a parent: attachToParent true with a null parent throws here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): WalletV2ItemBinding {
            // findChildViewById searches the root's descendants. A layout that lacks one of the
            // three ids fails here, and the message gives that id's resource name.
            val container = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.container)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.container))
            val amountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.amountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.amountText))
            val statusText = ViewBindings.findChildViewById<TextView>(rootView, R.id.statusText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.statusText))
            // The cast requires the layout's root element to be a FrameLayout; any other root
            // throws ClassCastException.
            return WalletV2ItemBinding(rootView as FrameLayout, container, amountText, statusText)
        }
    }
}
