/*
 * Binds the withdraw screen. inflate builds activity_withdraw without attaching it and adds it to
 * the parent when asked. bind then fetches the coin count text, the coin hint text and the ad
 * container FrameLayout by id, throwing a NullPointerException that names the first one missing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/activity_withdraw.xml, written by hand as the binding plugin would generate it. */
class ActivityWithdrawBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val coinCount: TextView,
    @JvmField val coinHint: TextView,
    @JvmField val adContainer: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityWithdrawBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityWithdrawBinding {
            // Passing the parent without attaching gives the root its layout params and makes
            // inflate return the root itself.
            val root = inflater.inflate(R.layout.activity_withdraw, parent, false)
            if (attachToParent) {
                // If attachToParent is true and parent is null, this line throws.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityWithdrawBinding {
            // Lookups run in field order and stop at the first miss, so ids after it are never
            // checked.
            val coinCount = ViewBindings.findChildViewById<TextView>(rootView, R.id.coinCount)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinCount))
            val coinHint = ViewBindings.findChildViewById<TextView>(rootView, R.id.coinHint)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinHint))
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adContainer))
            // The cast fails with ClassCastException unless the root is a FrameLayout.
            return ActivityWithdrawBinding(rootView as FrameLayout, coinCount, coinHint, adContainer)
        }
    }
}
