/*
 * Binds the ad overlay dialog: btnCancel and btnConfirm images plus adContainer, all under a
 * FrameLayout root. The companion's inflate builds the tree and calls bind, which throws at the
 * first of the three children it cannot find, so every returned binding holds all of them.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/dialog_ad_overlay.xml, written by hand as the binding plugin would generate it. */
class DialogAdOverlayBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val btnCancel: ImageView,
    @JvmField val btnConfirm: ImageView,
    @JvmField val adContainer: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogAdOverlayBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogAdOverlayBinding {
            val root = inflater.inflate(R.layout.dialog_ad_overlay, parent, false)
            if (attachToParent) {
                // !! turns attachToParent = true with a null parent into a NullPointerException.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): DialogAdOverlayBinding {
            // Lookup order is btnCancel, btnConfirm, adContainer, so a missing btnConfirm throws
            // naming it before adContainer is searched.
            val btnCancel = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnCancel)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnCancel))
            val btnConfirm = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnConfirm)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnConfirm))
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adContainer))
            // The cast throws ClassCastException if the root is not a FrameLayout.
            return DialogAdOverlayBinding(rootView as FrameLayout, btnCancel, btnConfirm, adContainer)
        }
    }
}
