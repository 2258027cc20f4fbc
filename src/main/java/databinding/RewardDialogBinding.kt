/*
 * Binds the dialog_reward_ad layout, giving typed fields for its FrameLayout root and thirty-two
 * required descendants: FrameLayout containers, ImageViews, TextViews, a ProgressBar, a
 * RecyclerView and a LottieAnimationView. The companion's inflate overloads create the view tree
 * and pass its root to bind. bind looks up each child in a fixed order, throwing on the first one
 * absent, and only then calls the private constructor, so every field is non-null for any holder
 * that exists. @JvmField and @JvmStatic expose the fields and factories to Java the same way the
 * Java holders do.
 */
package databinding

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
import com.airbnb.lottie.LottieAnimationView
import com.app.mobile.ui.core.R

/** View binding of layout/dialog_reward_ad.xml, written by hand as the binding plugin would generate it. */
class RewardDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val adContainer: FrameLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val contentView: FrameLayout,
    @JvmField val loadingView: FrameLayout,
    @JvmField val rewardButton: ImageView,
    @JvmField val rootLayout: FrameLayout,
    @JvmField val rewardIcon: ImageView,
    @JvmField val coinCountText: TextView,
    @JvmField val statusText: TextView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val coinText: TextView,
    @JvmField val layer: FrameLayout,
    @JvmField val rewardGroup: FrameLayout,
    @JvmField val coinBg: ImageView,
    @JvmField val coinIcon: ImageView,
    @JvmField val titleText: TextView,
    @JvmField val rewardText: TextView,
    @JvmField val taskBadge: ImageView,
    @JvmField val handLeft: ImageView,
    @JvmField val handRight: ImageView,
    @JvmField val hintView: TextView,
    @JvmField val completeText: TextView,
    @JvmField val countdownText: TextView,
    @JvmField val progressCount: TextView,
    @JvmField val rewardAnimation: LottieAnimationView,
    @JvmField val totalText: TextView,
    @JvmField val adAwardsList: RecyclerView,
    @JvmField val adCheckinButton: ImageView,
    @JvmField val adDialogCloseButton: ImageView,
    @JvmField val adPlaceholder: FrameLayout,
    @JvmField val adPlaceholderFullScreen: FrameLayout,
    @JvmField val adRewardCheckinCount: TextView
) : ViewBinding {

    /**
     * getRoot narrows ViewBinding's View return type to FrameLayout, so callers get the root
     * without a cast.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Delegates with a null parent and no attaching, leaving the caller to place the returned
         * root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RewardDialogBinding = inflate(inflater, null, false)

        /**
         * With a non-null parent, the root receives layout params generated by parent even when it
         * is not attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardDialogBinding {
            // attachToRoot is false even when attaching is requested. With true, the inflater
            // would return parent instead of the layout's root, and bind would then search and
            // cast the wrong view.
            val root = inflater.inflate(R.layout.dialog_reward_ad, parent, false)
            if (attachToParent) {
                // The !! makes a null parent throw NullPointerException here, before bind runs.
                parent!!.addView(root)
            }
            // bind runs after attaching, so with attachToParent true a missing child throws while
            // the root is already inside parent.
            return bind(root)
        }

        /**
         * rootView must be the layout's root, not one of its children: each lookup searches below
         * rootView, and the final cast needs a FrameLayout.
         */
        @JvmStatic
        fun bind(rootView: View): RewardDialogBinding {
            // Each lookup's type argument is checked at the assignment, so a view with the right
            // id but another class throws ClassCastException instead of the missing-view
            // NullPointerException.
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adContainer))
            // The elvis operator evaluates its throw only on null, so getResourceName and the
            // message string cost nothing when the view exists.
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            val contentView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.contentView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.contentView))
            val loadingView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.loadingView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.loadingView))
            val rewardButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.rewardButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardButton))
            // rootLayout is looked up below rootView, so it is a separate view from the root
            // returned by getRoot.
            val rootLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.rootLayout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rootLayout))
            val rewardIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.rewardIcon)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardIcon))
            val coinCountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.coinCountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinCountText))
            val statusText = ViewBindings.findChildViewById<TextView>(rootView, R.id.statusText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.statusText))
            // The check order follows the constructor's parameter order. If progressBar and
            // coinText are both absent, the message names progressBar because the throw here ends
            // bind first.
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressBar))
            val coinText = ViewBindings.findChildViewById<TextView>(rootView, R.id.coinText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinText))
            val layer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.layer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layer))
            val rewardGroup = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.rewardGroup)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardGroup))
            val coinBg = ViewBindings.findChildViewById<ImageView>(rootView, R.id.coinBg)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinBg))
            val coinIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.coinIcon)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinIcon))
            val titleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleText))
            val rewardText = ViewBindings.findChildViewById<TextView>(rootView, R.id.rewardText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardText))
            val taskBadge = ViewBindings.findChildViewById<ImageView>(rootView, R.id.taskBadge)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.taskBadge))
            // If an id appears more than once in the tree, the lookup returns the first match
            // found while walking rootView's children in order, so handLeft and handRight each
            // need their own id.
            val handLeft = ViewBindings.findChildViewById<ImageView>(rootView, R.id.handLeft)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.handLeft))
            val handRight = ViewBindings.findChildViewById<ImageView>(rootView, R.id.handRight)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.handRight))
            val hintView = ViewBindings.findChildViewById<TextView>(rootView, R.id.hintView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.hintView))
            val completeText = ViewBindings.findChildViewById<TextView>(rootView, R.id.completeText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.completeText))
            val countdownText = ViewBindings.findChildViewById<TextView>(rootView, R.id.countdownText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.countdownText))
            val progressCount = ViewBindings.findChildViewById<TextView>(rootView, R.id.progressCount)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressCount))
            // The layout must declare a LottieAnimationView, from the Lottie library, under this
            // id for the cast to succeed.
            val rewardAnimation = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.rewardAnimation)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardAnimation))
            val totalText = ViewBindings.findChildViewById<TextView>(rootView, R.id.totalText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.totalText))
            // bind sets no adapter or layout manager on adAwardsList; that is left to the code
            // using the holder.
            val adAwardsList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.adAwardsList)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adAwardsList))
            val adCheckinButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.adCheckinButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adCheckinButton))
            val adDialogCloseButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.adDialogCloseButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adDialogCloseButton))
            val adPlaceholder = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adPlaceholder)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adPlaceholder))
            // Both adPlaceholder and adPlaceholderFullScreen are required, so a layout providing
            // only one of them fails here or just above.
            val adPlaceholderFullScreen = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adPlaceholderFullScreen)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adPlaceholderFullScreen))
            // This is the last check, so reaching the return below proves all thirty-two children
            // were found.
            val adRewardCheckinCount = ViewBindings.findChildViewById<TextView>(rootView, R.id.adRewardCheckinCount)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adRewardCheckinCount))
            // Arguments are positional and many share a type, so swapping two FrameLayouts or
            // TextViews here would still compile; the order must match the constructor's parameter
            // list exactly. The cast of rootView to FrameLayout happens last.
            return RewardDialogBinding(rootView as FrameLayout, adContainer, closeButton, contentView, loadingView, rewardButton, rootLayout, rewardIcon, coinCountText, statusText, progressBar, coinText, layer, rewardGroup, coinBg, coinIcon, titleText, rewardText, taskBadge, handLeft, handRight, hintView, completeText, countdownText, progressCount, rewardAnimation, totalText, adAwardsList, adCheckinButton, adDialogCloseButton, adPlaceholder, adPlaceholderFullScreen, adRewardCheckinCount)
        }
    }
}
