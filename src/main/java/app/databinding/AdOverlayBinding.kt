/*
 * Gives callers the overlay's FrameLayout root and its one required ProgressBar, both exposed to
 * Java as plain fields through @JvmField. Both inflate overloads end in bind, which is the only
 * place a binding is constructed.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/wallet_ad_overlay.xml, written by hand as the binding plugin would generate it. */
class AdOverlayBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val progressView: ProgressBar
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AdOverlayBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdOverlayBinding {
            // parent is used here only to build LayoutParams. When attachToParent is true it must
            // also be non-null, or parent!! throws NullPointerException.
            val root = inflater.inflate(R.layout.wallet_ad_overlay, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): AdOverlayBinding {
            // The elvis throw runs only when no child carries progressView, so the constructor
            // never receives a missing view.
            val progressView = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressView))
            return AdOverlayBinding(rootView as FrameLayout, progressView)
        }
    }
}
