/*
 * Gives typed access to a countdown dialog's closeButton, confirmButton, progressBar and
 * remainingText under a FrameLayout root. The companion's inflate creates the tree and hands it to
 * bind, which checks that all four children exist before building the object, so no instance is
 * ever partly bound. Lookups search only views under the root, so a root that is not a ViewGroup
 * fails on the first one.
 */
package databinding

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

/** View binding of layout/countdown_dialog.xml, written by hand as the binding plugin would generate it. */
class CountdownDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val confirmButton: TextView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val remainingText: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CountdownDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CountdownDialogBinding {
            // The layout is inflated detached, using parent only for layout parameters; the
            // optional attach comes next.
            val root = inflater.inflate(R.layout.countdown_dialog, parent, false)
            if (attachToParent) {
                // attachToParent = true needs a non-null parent; !! throws NullPointerException
                // otherwise.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CountdownDialogBinding {
            // The first missing child throws and ends bind. With closeButton present and
            // progressBar absent, confirmButton is found, the message names progressBar, and
            // remainingText is never searched.
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            val confirmButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.confirmButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.confirmButton))
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressBar))
            val remainingText = ViewBindings.findChildViewById<TextView>(rootView, R.id.remainingText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.remainingText))
            return CountdownDialogBinding(rootView as FrameLayout, closeButton, confirmButton, progressBar, remainingText)
        }
    }
}
