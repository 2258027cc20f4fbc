/*
 * Binds a FrameLayout root that holds two Lottie views, introView and dismissView. bind finds both
 * by id and throws a NullPointerException naming the first one that is absent. The root stays
 * private and is reached only through getRoot.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.app.mobile.ui.core.R

/** View binding of layout/animated_dismiss_dialog.xml, written by hand as the binding plugin would generate it. */
class AnimatedDismissDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val introView: LottieAnimationView,
    @JvmField val dismissView: LottieAnimationView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AnimatedDismissDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AnimatedDismissDialogBinding {
            // The tree is inflated unattached so bind gets the layout root; the parent, if any,
            // only sets layout params.
            val root = inflater.inflate(R.layout.animated_dismiss_dialog, parent, false)
            if (attachToParent) {
                // If parent is null and attachToParent is true, this line throws.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): AnimatedDismissDialogBinding {
            // Searches only below the root. A root that is not a ViewGroup yields null, which
            // leads to the throw.
            val introView = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.introView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.introView))
            val dismissView = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.dismissView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.dismissView))
            // Throws ClassCastException if the root is not a FrameLayout.
            return AnimatedDismissDialogBinding(rootView as FrameLayout, introView, dismissView)
        }
    }
}
