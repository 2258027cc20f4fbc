/*
 * Binds dialog_reward, a FrameLayout root with thirty-eight required child views of FrameLayout,
 * ImageView, TextView, ProgressBar and RecyclerView types. inflate builds the view tree from the
 * layout and hands it to bind. bind resolves each child in the order the constructor declares them
 * and throws a NullPointerException naming the first one that is absent. The private constructor
 * is reached only after every lookup succeeds, so a binding is all or nothing and none of its
 * fields is ever null. getRoot returns the same FrameLayout that bind was given.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/dialog_reward.xml, written by hand as the binding plugin would generate it. */
class RewardDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val adContainer: FrameLayout,
    @JvmField val adFrame: FrameLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val coinLayer: FrameLayout,
    @JvmField val leftHand: ImageView,
    @JvmField val rightHand: ImageView,
    @JvmField val rewardButton: ImageView,
    @JvmField val scoreText: TextView,
    @JvmField val claimButton: ImageView,
    @JvmField val rewardLayout: FrameLayout,
    @JvmField val rewardView: FrameLayout,
    @JvmField val layout: FrameLayout,
    @JvmField val coinCount: TextView,
    @JvmField val progressText: TextView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val countdownText: TextView,
    @JvmField val closeView: ImageView,
    @JvmField val layer: FrameLayout,
    @JvmField val hintView: TextView,
    @JvmField val noviceView: ImageView,
    @JvmField val titleView: TextView,
    @JvmField val coinsView: TextView,
    @JvmField val taskView: TextView,
    @JvmField val buttonView: FrameLayout,
    @JvmField val contentView: FrameLayout,
    @JvmField val imageView: ImageView,
    @JvmField val coinCountText: TextView,
    @JvmField val coinImage: ImageView,
    @JvmField val hintText: TextView,
    @JvmField val progressHintText: TextView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val rewardIcon: ImageView,
    @JvmField val rulesButton: ImageView,
    @JvmField val secondAdButton: ImageView,
    @JvmField val signInButton: ImageView,
    @JvmField val statusView: ImageView,
    @JvmField val watchAdButton: ImageView,
    @JvmField val countText: TextView,
) : ViewBinding {

    // Narrows ViewBinding's View return type to FrameLayout, so callers get FrameLayout methods
    // without a cast.
    override fun getRoot(): FrameLayout = rootView

    // The @JvmStatic functions let Java callers write RewardDialogBinding.inflate(...) and
    // RewardDialogBinding.bind(...), the same way they call the Java bindings in this package.
    companion object {
        /**
         * Delegates with a null parent and false, so the root is inflated detached and without
         * layout params from any container; the caller must add it to a view or window itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RewardDialogBinding = inflate(inflater, null, false)

        /**
         * parent serves two roles: it shapes the root's layout params during inflation and, only
         * when attachToParent is true, receives the root as a child.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardDialogBinding {
            // Inflating with false and attaching by hand keeps the layout params made for parent.
            // It also guarantees that bind gets the layout's own root, because inflate returns the
            // parent instead when asked to attach.
            val root = inflater.inflate(R.layout.dialog_reward, parent, false)
            if (attachToParent) {
                // With attachToParent true and a null parent, this !! throws a
                // NullPointerException before bind runs.
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * Works on any view tree whose root is a FrameLayout, including one inflated elsewhere.
         * Lookups go through ViewBindings.findChildViewById, which searches below rootView and
         * never matches rootView itself.
         */
        @JvmStatic
        fun bind(rootView: View): RewardDialogBinding {
            // Each lookup casts to its declared type, so a view with the right id but another
            // class fails with ClassCastException instead of the missing-view error. If
            // adContainer and closeButton were both absent, the message would name only
            // adContainer, because this lookup runs first.
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adContainer))
            val adFrame = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adFrame)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adFrame))
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            val coinLayer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.coinLayer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinLayer))
            val leftHand = ViewBindings.findChildViewById<ImageView>(rootView, R.id.leftHand)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.leftHand))
            val rightHand = ViewBindings.findChildViewById<ImageView>(rootView, R.id.rightHand)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rightHand))
            val rewardButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.rewardButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardButton))
            val scoreText = ViewBindings.findChildViewById<TextView>(rootView, R.id.scoreText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.scoreText))
            val claimButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.claimButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.claimButton))
            val rewardLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.rewardLayout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardLayout))
            val rewardView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.rewardView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardView))
            // layout, layer, contentView and titleView are ids that other layouts in this package
            // also use. Lookups are scoped to rootView, so views with these ids elsewhere in the
            // window are never picked up.
            val layout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.layout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layout))
            val coinCount = ViewBindings.findChildViewById<TextView>(rootView, R.id.coinCount)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinCount))
            val progressText = ViewBindings.findChildViewById<TextView>(rootView, R.id.progressText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressText))
            // Any subclass of ProgressBar under this id satisfies the cast.
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressBar))
            val countdownText = ViewBindings.findChildViewById<TextView>(rootView, R.id.countdownText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.countdownText))
            val closeView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeView))
            val layer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.layer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layer))
            val hintView = ViewBindings.findChildViewById<TextView>(rootView, R.id.hintView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.hintView))
            val noviceView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.noviceView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.noviceView))
            // If an id occurs more than once under the root, the first match found while walking
            // the root's children in order is bound and the others are ignored.
            val titleView = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleView))
            val coinsView = ViewBindings.findChildViewById<TextView>(rootView, R.id.coinsView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinsView))
            val taskView = ViewBindings.findChildViewById<TextView>(rootView, R.id.taskView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.taskView))
            val buttonView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.buttonView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.buttonView))
            val contentView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.contentView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.contentView))
            val imageView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.imageView))
            val coinCountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.coinCountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinCountText))
            val coinImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.coinImage)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinImage))
            val hintText = ViewBindings.findChildViewById<TextView>(rootView, R.id.hintText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.hintText))
            val progressHintText = ViewBindings.findChildViewById<TextView>(rootView, R.id.progressHintText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressHintText))
            // The RecyclerView is bound as found; nothing in this binding sets its adapter or
            // layout manager.
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView))
            val rewardIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.rewardIcon)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardIcon))
            val rulesButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.rulesButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rulesButton))
            val secondAdButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.secondAdButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.secondAdButton))
            val signInButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.signInButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.signInButton))
            val statusView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.statusView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.statusView))
            val watchAdButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.watchAdButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.watchAdButton))
            // This is the last check, so reaching the next line means all thirty-eight views were
            // found.
            val countText = ViewBindings.findChildViewById<TextView>(rootView, R.id.countText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.countText))
            // Arguments are passed by position in constructor order. Many share a type, so
            // swapping two ImageViews or TextViews would still compile but bind the wrong view to
            // a field. The root cast runs only after every child lookup, so a root that is not a
            // FrameLayout fails with ClassCastException even when all children exist.
            return RewardDialogBinding(rootView as FrameLayout, adContainer, adFrame, closeButton, coinLayer, leftHand, rightHand, rewardButton, scoreText, claimButton, rewardLayout, rewardView, layout, coinCount, progressText, progressBar, countdownText, closeView, layer, hintView, noviceView, titleView, coinsView, taskView, buttonView, contentView, imageView, coinCountText, coinImage, hintText, progressHintText, recyclerView, rewardIcon, rulesButton, secondAdButton, signInButton, statusView, watchAdButton, countText)
        }
    }
}
