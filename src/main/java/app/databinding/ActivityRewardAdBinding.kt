/*
 * Binds the content, title, action and close views and two ad frames of the activity_reward_ad
 * layout, with Kotlin factories that Java can call as static methods, just as it calls the Java
 * bindings.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/activity_reward_ad.xml, written by hand as the binding plugin would generate it. */
class ActivityRewardAdBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val contentView: LinearLayout,
    @JvmField val titleView: TextView,
    @JvmField val actionButton: TextView,
    @JvmField val closeButton: ImageView,
    @JvmField val adLayout: FrameLayout,
    @JvmField val adContainer: FrameLayout
) : ViewBinding {

    /**
     * Returns the same FrameLayout as the public rootView field, so callers may use either.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityRewardAdBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityRewardAdBinding {
            // attachToRoot false lets parent supply layout parameters without adding the root;
            // that happens below only on request.
            val root = inflater.inflate(R.layout.activity_reward_ad, parent, false)
            if (attachToParent) {
                // The !! makes a true attachToParent with a null parent throw NullPointerException
                // here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityRewardAdBinding {
            // Each lookup is followed by an elvis throw, so the first missing view stops bind and
            // names its id; later lookups are not tried.
            val contentView = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.contentView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.contentView))
            val titleView = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleView))
            val actionButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.actionButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.actionButton))
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            val adLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adLayout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adLayout))
            // A view with this id that is not a FrameLayout fails with ClassCastException at this
            // assignment rather than with the NullPointerException.
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adContainer))
            // rootView as FrameLayout throws ClassCastException when the layout's root is another
            // kind of view.
            return ActivityRewardAdBinding(rootView as FrameLayout, contentView, titleView, actionButton, closeButton, adLayout, adContainer)
        }
    }
}
