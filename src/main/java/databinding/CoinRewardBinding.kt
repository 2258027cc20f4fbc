/*
 * Binds the coin reward layout into one object holding six required children and the FrameLayout
 * root. The companion's inflate overloads create the tree and always end in bind, which is the
 * only caller of the private constructor. @JvmStatic and @JvmField let Java code call these as
 * static methods and read the children as plain fields.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/coin_reward.xml, written by hand as the binding plugin would generate it. */
class CoinRewardBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val card: FrameLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val coinIcon: ImageView,
    @JvmField val counterText: TextView,
    @JvmField val messageText: TextView,
    @JvmField val rotateIcon: ImageView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CoinRewardBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CoinRewardBinding {
            // parent, when given, only decides the root's layout parameters. The root is attached
            // separately below, so bind sees the same tree either way.
            val root = inflater.inflate(R.layout.coin_reward, parent, false)
            if (attachToParent) {
                // The !! makes attachToParent = true with a null parent throw NullPointerException
                // before bind runs.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CoinRewardBinding {
            // Each elvis throw fires at once, so lookups run in declaration order and the first
            // absent id stops the rest. With card present and closeButton missing, the message
            // names closeButton and coinIcon is never searched.
            val card = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.card)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.card))
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            val coinIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.coinIcon)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinIcon))
            val counterText = ViewBindings.findChildViewById<TextView>(rootView, R.id.counterText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.counterText))
            val messageText = ViewBindings.findChildViewById<TextView>(rootView, R.id.messageText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.messageText))
            val rotateIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.rotateIcon)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rotateIcon))
            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return CoinRewardBinding(rootView as FrameLayout, card, closeButton, coinIcon, counterText, messageText, rotateIcon)
        }
    }
}
