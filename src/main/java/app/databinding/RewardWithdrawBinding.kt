/*
 * Binds reward_withdraw, a FrameLayout root with eight required children: close, detail, back and
 * guide buttons, coin texts, a RecyclerView and an ad container. inflate builds the tree from the
 * layout and passes it to bind, which looks the children up in constructor order and throws a
 * NullPointerException naming the first absent id. The binding exists only once every lookup
 * succeeds. rootView is a public field and holds the same object that getRoot returns.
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

/** View binding of layout/reward_withdraw.xml, written by hand as the binding plugin would generate it. */
class RewardWithdrawBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val btnClose: ImageView,
    @JvmField val btnDetail: TextView,
    @JvmField val btnBack: TextView,
    @JvmField val coinCount: TextView,
    @JvmField val coinDesc: TextView,
    @JvmField val recycler: RecyclerView,
    @JvmField val btnGuide: ImageView,
    @JvmField val adContainer: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RewardWithdrawBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardWithdrawBinding {
            // Passing false keeps inflate returning the layout's root rather than parent, so bind
            // always gets the view it expects; attaching, if asked for, happens by hand below.
            val root = inflater.inflate(R.layout.reward_withdraw, parent, false)
            if (attachToParent) {
                // A true attachToParent with a null parent throws here, before bind runs.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RewardWithdrawBinding {
            // Each lookup casts to its declared type. A view with the right id but another class
            // fails with ClassCastException instead of the missing-view error.
            val btnClose = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnClose)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnClose))
            val btnDetail = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnDetail)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnDetail))
            val btnBack = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnBack)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnBack))
            val coinCount = ViewBindings.findChildViewById<TextView>(rootView, R.id.coinCount)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinCount))
            val coinDesc = ViewBindings.findChildViewById<TextView>(rootView, R.id.coinDesc)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinDesc))
            // The RecyclerView is bound as found; nothing in this binding sets its adapter or
            // layout manager.
            val recycler = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recycler))
            val btnGuide = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnGuide)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnGuide))
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adContainer))
            // The root cast runs after all child lookups, so a root of another class fails with
            // ClassCastException only once every child has been found.
            return RewardWithdrawBinding(rootView as FrameLayout, btnClose, btnDetail, btnBack, coinCount, coinDesc, recycler, btnGuide, adContainer)
        }
    }
}
