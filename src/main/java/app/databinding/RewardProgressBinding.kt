/*
 * Binds reward_progress, a FrameLayout root whose nested views show a loading spinner, a count
 * over a total with a ProgressBar, hint and hour texts, confirm and cancel buttons and an ad
 * container. inflate builds the tree and passes it to bind. bind resolves the eleven children in
 * declaration order and throws a NullPointerException naming the first one missing, so a binding
 * exists only with all of them. rootView is a public field here, and it is the same object getRoot
 * returns.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.reward.widget.SpinnerImageView
import com.app.mobile.ui.core.R

/** View binding of layout/reward_progress.xml, written by hand as the binding plugin would generate it. */
class RewardProgressBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val rootLayout: FrameLayout,
    @JvmField val loadingView: SpinnerImageView,
    @JvmField val countText: TextView,
    @JvmField val slashText: TextView,
    @JvmField val totalText: TextView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val hintView: TextView,
    @JvmField val hourText: TextView,
    @JvmField val confirmButton: ImageView,
    @JvmField val cancelButton: ImageView,
    @JvmField val adContainer: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RewardProgressBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardProgressBinding {
            // parent shapes the layout params only. Passing false keeps inflate returning the
            // layout's root rather than parent. With attachToParent true, parent must be non-null
            // or the !! below throws.
            val root = inflater.inflate(R.layout.reward_progress, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RewardProgressBinding {
            // rootLayout is a separate child looked up below the root. findChildViewById searches
            // only the root's descendants, so it can never return rootView for this id.
            val rootLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.rootLayout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rootLayout))
            // The result is cast to SpinnerImageView. A view with this id but another class throws
            // ClassCastException rather than the missing-view NullPointerException.
            val loadingView = ViewBindings.findChildViewById<SpinnerImageView>(rootView, R.id.loadingView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.loadingView))
            val countText = ViewBindings.findChildViewById<TextView>(rootView, R.id.countText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.countText))
            val slashText = ViewBindings.findChildViewById<TextView>(rootView, R.id.slashText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.slashText))
            val totalText = ViewBindings.findChildViewById<TextView>(rootView, R.id.totalText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.totalText))
            // If this id occurs more than once under the root, the first match found while walking
            // the root's children in order is bound.
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressBar))
            val hintView = ViewBindings.findChildViewById<TextView>(rootView, R.id.hintView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.hintView))
            val hourText = ViewBindings.findChildViewById<TextView>(rootView, R.id.hourText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.hourText))
            val confirmButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.confirmButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.confirmButton))
            val cancelButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.cancelButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cancelButton))
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adContainer))
            // Arguments follow the constructor's order exactly. Several are TextViews, so swapping
            // two of them would compile but bind the wrong views. The root cast comes last, after
            // every child has been found.
            return RewardProgressBinding(rootView as FrameLayout, rootLayout, loadingView, countText, slashText, totalText, progressBar, hintView, hourText, confirmButton, cancelButton, adContainer)
        }
    }
}
