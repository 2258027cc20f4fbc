/*
 * Gives typed access to eleven child views of the withdraw dialog layout, all under one
 * FrameLayout root. Both inflate overloads end in bind, which looks up each child by ID and throws
 * at the first one it cannot find. The binding is built only after every lookup succeeds. Callers
 * that already hold an inflated root can call bind directly. The child views are plain public
 * fields for Java callers, while the root stays private behind getRoot.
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
import com.app.mobile.ui.core.R

/** View binding of layout/dialog_withdraw.xml, written by hand as the binding plugin would generate it. */
class DialogWithdrawBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val amountText: TextView,
    @JvmField val rateText: TextView,
    @JvmField val withdrawButton: TextView,
    @JvmField val cancelButton: TextView,
    @JvmField val detailText: TextView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val pulseView: ImageView,
    @JvmField val ringInner: ImageView,
    @JvmField val ringMiddle: ImageView,
    @JvmField val ringOuter: ImageView,
    @JvmField val rotateView: ImageView
) : ViewBinding {

    /**
     * Returns the same FrameLayout that bind received, so every call yields that one instance;
     * this is the view to hand to a dialog or parent.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Inflates with no parent, so the root gets no layout params from a container and comes
         * back detached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogWithdrawBinding = inflate(inflater, null, false)

        /**
         * Passing parent with attachToRoot false lets the inflater build layout params for the
         * root from that parent. The view is attached afterwards, and only when asked;
         * attachToParent true with a null parent throws at parent!!.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogWithdrawBinding {
            val root = inflater.inflate(R.layout.dialog_withdraw, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): DialogWithdrawBinding {
            // Each lookup searches only the descendants of rootView, never the root itself, and
            // lookups run in field order. For example, if rateText is absent, the
            // NullPointerException names rateText's resource and none of the later views is
            // searched.
            val amountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.amountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.amountText))
            val rateText = ViewBindings.findChildViewById<TextView>(rootView, R.id.rateText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rateText))
            val withdrawButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.withdrawButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.withdrawButton))
            val cancelButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.cancelButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cancelButton))
            val detailText = ViewBindings.findChildViewById<TextView>(rootView, R.id.detailText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.detailText))
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressBar))
            val pulseView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.pulseView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.pulseView))
            val ringInner = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ringInner)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ringInner))
            val ringMiddle = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ringMiddle)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ringMiddle))
            val ringOuter = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ringOuter)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ringOuter))
            val rotateView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.rotateView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rotateView))
            // The root is cast only after all eleven lookups succeed, so a root that is not a
            // FrameLayout fails with ClassCastException rather than with a missing-view error.
            return DialogWithdrawBinding(rootView as FrameLayout, amountText, rateText, withdrawButton, cancelButton, detailText, progressBar, pulseView, ringInner, ringMiddle, ringOuter, rotateView)
        }
    }
}
