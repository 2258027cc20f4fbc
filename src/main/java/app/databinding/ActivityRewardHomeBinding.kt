/*
 * Binds the root and thirteen views of the activity_reward_home layout, from the title bar and
 * coin count text to the flipper, list, reward images, count text, guide image and frame, to
 * public fields. inflate and bind are exposed to Java as static methods, and bind throws a
 * NullPointerException naming the first required id it cannot find.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterViewFlipper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.reward2.WalletTitleBar
import com.app.mobile.ui.core.R

/** View binding of layout/activity_reward_home.xml, written by hand as the binding plugin would generate it. */
class ActivityRewardHomeBinding private constructor(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val titleBar: WalletTitleBar,
    @JvmField val coinCountText: TextView,
    @JvmField val withdrawButton: TextView,
    @JvmField val ruleButton: TextView,
    @JvmField val flipper: AdapterViewFlipper,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val rewardLight: ImageView,
    @JvmField val rewardIcon: ImageView,
    @JvmField val collectButton: ImageView,
    @JvmField val button: ImageView,
    @JvmField val countText: TextView,
    @JvmField val guideHand: ImageView,
    @JvmField val layout: FrameLayout
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityRewardHomeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityRewardHomeBinding {
            // The layout is inflated against parent without attaching, which only sets its layout
            // parameters from that parent.
            val root = inflater.inflate(R.layout.activity_reward_home, parent, false)
            if (attachToParent) {
                // Throws NullPointerException from !! when attachToParent is true but parent is
                // null.
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * Can be called directly on a view tree inflated elsewhere, as long as its root is a
         * ConstraintLayout holding all thirteen ids.
         */
        @JvmStatic
        fun bind(rootView: View): ActivityRewardHomeBinding {
            // The assignment checks the found view's class, so a view with this id that is not a
            // WalletTitleBar ends in ClassCastException rather than the missing-view error.
            val titleBar = ViewBindings.findChildViewById<WalletTitleBar>(rootView, R.id.titleBar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleBar))
            val coinCountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.coinCountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinCountText))
            val withdrawButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.withdrawButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.withdrawButton))
            val ruleButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.ruleButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ruleButton))
            // flipper is an AdapterViewFlipper and recyclerView a RecyclerView; bind only finds
            // them and sets no adapter on either.
            val flipper = ViewBindings.findChildViewById<AdapterViewFlipper>(rootView, R.id.flipper)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.flipper))
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView))
            val rewardLight = ViewBindings.findChildViewById<ImageView>(rootView, R.id.rewardLight)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardLight))
            val rewardIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.rewardIcon)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardIcon))
            val collectButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.collectButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.collectButton))
            // Lookups go strictly in constructor order, so with both collectButton and button
            // missing, the message names collectButton.
            val button = ViewBindings.findChildViewById<ImageView>(rootView, R.id.button)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.button))
            val countText = ViewBindings.findChildViewById<TextView>(rootView, R.id.countText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.countText))
            val guideHand = ViewBindings.findChildViewById<ImageView>(rootView, R.id.guideHand)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.guideHand))
            // The last lookup; reaching the return means all thirteen views were found.
            val layout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.layout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layout))
            // rootView as ConstraintLayout throws ClassCastException if the layout's root is of
            // another class, after all lookups have already passed.
            return ActivityRewardHomeBinding(rootView as ConstraintLayout, titleBar, coinCountText, withdrawButton, ruleButton, flipper, recyclerView, rewardLight, rewardIcon, collectButton, button, countText, guideHand, layout)
        }
    }
}
