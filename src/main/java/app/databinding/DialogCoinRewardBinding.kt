/*
 * Inflates layout dialog_coin_reward and resolves ten required children, including a RecyclerView
 * and an ad container, into public fields. Construction always goes through bind, reached either
 * directly or after one of the inflate overloads builds the tree. bind throws a
 * NullPointerException naming the first ID it cannot find. The root is also a public field, and
 * getRoot returns that same object.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/dialog_coin_reward.xml, written by hand as the binding plugin would generate it. */
class DialogCoinRewardBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val titleView: TextView,
    @JvmField val infoButton: ImageView,
    @JvmField val closeButton: ImageView,
    @JvmField val amountText: TextView,
    @JvmField val counterText: TextView,
    @JvmField val coinCountView: TextView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val insufficientTip: TextView,
    @JvmField val withdrawButton: ImageView,
    @JvmField val adContainer: FrameLayout
) : ViewBinding {

    /**
     * Returns the same object as the public rootView field, typed as FrameLayout.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogCoinRewardBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogCoinRewardBinding {
            // Detached inflation makes the call return the dialog_coin_reward root; passing the
            // parent to the inflater only gives that root matching layout params.
            val root = inflater.inflate(R.layout.dialog_coin_reward, parent, false)
            if (attachToParent) {
                // Throws at the !! when asked to attach without a parent.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): DialogCoinRewardBinding {
            // The lookup order matches the constructor. If titleView is found but infoButton is
            // not, the exception names infoButton and the remaining eight IDs are never searched.
            val titleView = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleView))
            val infoButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.infoButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.infoButton))
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            val amountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.amountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.amountText))
            val counterText = ViewBindings.findChildViewById<TextView>(rootView, R.id.counterText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.counterText))
            val coinCountView = ViewBindings.findChildViewById<TextView>(rootView, R.id.coinCountView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinCountView))
            // bind attaches no adapter to this RecyclerView; filling it is left to the caller.
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView))
            val insufficientTip = ViewBindings.findChildViewById<TextView>(rootView, R.id.insufficientTip)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.insufficientTip))
            val withdrawButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.withdrawButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.withdrawButton))
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adContainer))
            // Reached only after all ten lookups returned views; throws ClassCastException if the
            // root element is not a FrameLayout.
            return DialogCoinRewardBinding(rootView as FrameLayout, titleView, infoButton, closeButton, amountText, counterText, coinCountView, recyclerView, insufficientTip, withdrawButton, adContainer)
        }
    }
}
