/*
 * Binds the eight views of the dialog_reward_task layout to typed fields. Callers can use inflate,
 * which builds the view tree and hands its root to bind, or they can call bind on a root they
 * already hold. bind finds every required id below that root and throws at the first one that is
 * absent, so a returned binding always holds all eight views. The constructor is private, so bind
 * is the only way to make an instance.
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

/** View binding of layout/dialog_reward_task.xml, written by hand as the binding plugin would generate it. */
class RewardTaskDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val progressBar: ProgressBar,
    @JvmField val progressText: TextView,
    @JvmField val rewardHint: TextView,
    @JvmField val rootLayout: FrameLayout,
    @JvmField val stageText: TextView,
    @JvmField val statusText: TextView,
    @JvmField val timerText: TextView,
    @JvmField val submitButton: ImageView
) : ViewBinding {

    /**
     * Returns the same FrameLayout that bind received, which is the ancestor of every other field.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RewardTaskDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardTaskDialogBinding {
            val root = inflater.inflate(R.layout.dialog_reward_task, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RewardTaskDialogBinding {
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressBar))
            val progressText = ViewBindings.findChildViewById<TextView>(rootView, R.id.progressText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressText))
            val rewardHint = ViewBindings.findChildViewById<TextView>(rootView, R.id.rewardHint)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rewardHint))
            val rootLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.rootLayout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rootLayout))
            val stageText = ViewBindings.findChildViewById<TextView>(rootView, R.id.stageText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.stageText))
            val statusText = ViewBindings.findChildViewById<TextView>(rootView, R.id.statusText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.statusText))
            val timerText = ViewBindings.findChildViewById<TextView>(rootView, R.id.timerText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.timerText))
            val submitButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.submitButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.submitButton))
            // The cast runs after all lookups, so a root of another ViewGroup type that has every
            // id throws ClassCastException here.
            return RewardTaskDialogBinding(rootView as FrameLayout, progressBar, progressText, rewardHint, rootLayout, stageText, statusText, timerText, submitButton)
        }
    }
}
