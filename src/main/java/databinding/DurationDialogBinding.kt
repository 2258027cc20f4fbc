/*
 * Binds layout duration_dialog: three text views, a LottieAnimationView and a text-view button
 * under a FrameLayout root. Both inflate overloads end in bind, which resolves every child by id
 * before constructing, so a returned binding always has all five views. rootView is private, so
 * callers reach the root only through getRoot.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.app.mobile.ui.core.R

/** View binding of layout/duration_dialog.xml, written by hand as the binding plugin would generate it. */
class DurationDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val rewardText: TextView,
    @JvmField val totalText: TextView,
    @JvmField val remainingText: TextView,
    @JvmField val animationView: LottieAnimationView,
    @JvmField val doneButton: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DurationDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DurationDialogBinding {
            // Inflates detached and adds the view itself afterwards, so the value handed to bind
            // is the inflated root.
            val root = inflater.inflate(R.layout.duration_dialog, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true throws NullPointerException here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): DurationDialogBinding {
            // Each lookup throws at the first absent id, with the name from getResourceName in the
            // message. For example, a layout without doneButton fails only after the four earlier
            // lookups have succeeded.
            val rewardText = ViewBindings.findChildViewById<TextView>(rootView, R.id.rewardText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardText))
            val totalText = ViewBindings.findChildViewById<TextView>(rootView, R.id.totalText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.totalText))
            val remainingText = ViewBindings.findChildViewById<TextView>(rootView, R.id.remainingText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.remainingText))
            // A view with this id that is not a LottieAnimationView fails the typed assignment
            // with ClassCastException, not the missing-view exception.
            val animationView = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.animationView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.animationView))
            val doneButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.doneButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.doneButton))
            return DurationDialogBinding(rootView as FrameLayout, rewardText, totalText, remainingText, animationView, doneButton)
        }
    }
}
