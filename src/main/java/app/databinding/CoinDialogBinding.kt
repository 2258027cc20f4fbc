/*
 * Inflates layout coin_dialog and resolves its fourteen required child views into public fields,
 * so callers reach each view directly instead of looking it up. Every path ends in bind: both
 * inflate overloads build the view tree and hand its root to bind. bind fails fast with a
 * NullPointerException that names the first absent ID. The root is a public field and is also what
 * getRoot returns.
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

/** View binding of layout/coin_dialog.xml, written by hand as the binding plugin would generate it. */
class CoinDialogBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val layout: FrameLayout,
    @JvmField val titleView: TextView,
    @JvmField val closeButton: ImageView,
    @JvmField val cancelButton: TextView,
    @JvmField val historyButton: TextView,
    @JvmField val amountText: TextView,
    @JvmField val cashVisible: TextView,
    @JvmField val bannerFrame: FrameLayout,
    @JvmField val progressBar: ProgressBar,
    @JvmField val coinText: TextView,
    @JvmField val actionButton: TextView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val withdrawButton: ImageView,
    @JvmField val adContainer: FrameLayout
) : ViewBinding {

    /**
     * Returns the same FrameLayout that bind received, so it is the top of the inflated tree, not
     * the child found under R.id.layout.
     */
    override fun getRoot(): FrameLayout = rootView

    /**
     * The constructor is private, so these factories are the only way to get a binding, and bind
     * is the single place one is built.
     */
    companion object {
        /**
         * JvmStatic lets Java callers write CoinDialogBinding.inflate(...) without going through
         * Companion; this overload passes a null parent, so the root is inflated without layout
         * params taken from a container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CoinDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CoinDialogBinding {
            // Inflates with attachToParent false even when the caller asked to attach. The parent
            // is still used to build the root's layout params, and attaching happens on the next
            // line so bind always receives the layout root rather than the parent.
            val root = inflater.inflate(R.layout.coin_dialog, parent, false)
            if (attachToParent) {
                // If attachToParent is true while parent is null, the !! throws a
                // NullPointerException before any binding is made.
                parent!!.addView(root)
            }
            // bind runs after the optional addView, so an attached root is already inside the
            // parent; the lookups search only below the root either way.
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CoinDialogBinding {
            // Each lookup searches below rootView and throws at the first missing view, so later
            // IDs are not checked. The message carries the full resource name from
            // getResourceName, in the form package:id/name.
            val layout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.layout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layout))
            val titleView = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleView))
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            val cancelButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.cancelButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cancelButton))
            val historyButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.historyButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.historyButton))
            val amountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.amountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.amountText))
            val cashVisible = ViewBindings.findChildViewById<TextView>(rootView, R.id.cashVisible)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cashVisible))
            val bannerFrame = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.bannerFrame)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bannerFrame))
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressBar))
            val coinText = ViewBindings.findChildViewById<TextView>(rootView, R.id.coinText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.coinText))
            val actionButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.actionButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.actionButton))
            // bind sets no adapter on this RecyclerView; any adapter or item data comes from the
            // caller.
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView))
            val withdrawButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.withdrawButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.withdrawButton))
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adContainer))
            // All fourteen children are non-null by this point, so no field ever holds null; the
            // cast throws ClassCastException if the top element of coin_dialog is not a
            // FrameLayout.
            return CoinDialogBinding(rootView as FrameLayout, layout, titleView, closeButton, cancelButton, historyButton, amountText, cashVisible, bannerFrame, progressBar, coinText, actionButton, recyclerView, withdrawButton, adContainer)
        }
    }
}
