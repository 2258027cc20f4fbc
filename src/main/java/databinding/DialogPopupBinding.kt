/*
 * Binds the popup dialog layout. The companion either inflates layout dialog_popup or takes a view
 * tree that already exists, then bind looks up seven required child views by id. It passes them,
 * with the FrameLayout root, to the private constructor. Every way of getting an instance runs
 * through bind, so a binding exists only once all seven views were found. Callers then reach the
 * views through the public fields, and the root through getRoot or rootView.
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

/** View binding of layout/dialog_popup.xml, written by hand as the binding plugin would generate it. */
class DialogPopupBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val dialogLayer: FrameLayout,
    @JvmField val icon: ImageView,
    @JvmField val confirmButton: ImageView,
    @JvmField val handView: ImageView,
    @JvmField val waveView: ImageView,
    @JvmField val closeButton: ImageView,
    @JvmField val adContainer: FrameLayout
) : ViewBinding {

    /**
     * Returns the same FrameLayout that the rootView field exposes, so Java callers can use either
     * one.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogPopupBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogPopupBinding {
            // Inflates with attachToRoot false even when attaching. With true, LayoutInflater
            // would return parent instead of the inflated layout, and bind needs the layout's own
            // root. Parent still supplies the layout params.
            val root = inflater.inflate(R.layout.dialog_popup, parent, false)
            if (attachToParent) {
                // If attachToParent is true and parent is null, the double-bang throws
                // NullPointerException here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): DialogPopupBinding {
            // Lookups run in declaration order, and the first null one throws with the id's full
            // resource name. For example, if both handView and closeButton are absent, the message
            // names handView only.
            val dialogLayer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.dialogLayer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.dialogLayer))
            val icon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.icon))
            val confirmButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.confirmButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.confirmButton))
            val handView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.handView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.handView))
            val waveView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.waveView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.waveView))
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adContainer))
            // The cast runs after all seven lookups have succeeded, so a root that is not a
            // FrameLayout throws ClassCastException only at this point.
            return DialogPopupBinding(rootView as FrameLayout, dialogLayer, icon, confirmButton, handView, waveView, closeButton, adContainer)
        }
    }
}
