/*
 * Inflates layout dialog_promo and binds a content FrameLayout plus three ImageViews for a guide
 * image, an action and closing. Both inflate overloads feed bind, which requires all four views
 * and throws on the first missing one. The root is public as a field and is also returned by
 * getRoot.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/dialog_promo.xml, written by hand as the binding plugin would generate it. */
class DialogPromoBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val contentLayer: FrameLayout,
    @JvmField val guideImage: ImageView,
    @JvmField val actionButton: ImageView,
    @JvmField val closeButton: ImageView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogPromoBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogPromoBinding {
            // Inflated detached so the layout root, not the parent, reaches bind; attaching
            // happens below only when asked.
            val root = inflater.inflate(R.layout.dialog_promo, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true throws at the !!.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): DialogPromoBinding {
            // If contentLayer is absent, the exception names it and the other three lookups do not
            // run.
            val contentLayer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.contentLayer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.contentLayer))
            val guideImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.guideImage)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.guideImage))
            val actionButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.actionButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.actionButton))
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return DialogPromoBinding(rootView as FrameLayout, contentLayer, guideImage, actionButton, closeButton)
        }
    }
}
