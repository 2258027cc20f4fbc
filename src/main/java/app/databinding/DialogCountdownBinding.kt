/*
 * Inflates layout dialog_countdown and binds its close ImageView and countdown TextView, keeping
 * the root private behind getRoot. Every path goes through bind, which throws on the first of the
 * two IDs it cannot find.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/dialog_countdown.xml, written by hand as the binding plugin would generate it. */
class DialogCountdownBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val countdownText: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogCountdownBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogCountdownBinding {
            // Inflates without attaching so bind receives the layout root, not the parent; the
            // parent only shapes layout params.
            val root = inflater.inflate(R.layout.dialog_countdown, parent, false)
            if (attachToParent) {
                // Throws NullPointerException at the !! if attaching is requested with a null
                // parent.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): DialogCountdownBinding {
            // If closeButton is missing, the exception names it and countdownText is not searched.
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            val countdownText = ViewBindings.findChildViewById<TextView>(rootView, R.id.countdownText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.countdownText))
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return DialogCountdownBinding(rootView as FrameLayout, closeButton, countdownText)
        }
    }
}
