/*
 * Binds reward_ad, a FrameLayout root with one inner FrameLayout under the id layout. inflate
 * creates the tree, and bind looks up that child, throwing a NullPointerException with its
 * resource name when it is absent. A built binding therefore always holds both views.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/reward_ad.xml, written by hand as the binding plugin would generate it. */
class RewardAdBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val layout: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RewardAdBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardAdBinding {
            val root = inflater.inflate(R.layout.reward_ad, parent, false)
            if (attachToParent) {
                // When attachToParent is true, a null parent throws at the !! and nothing is
                // added.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RewardAdBinding {
            val layout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.layout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layout))
            // The root passed to bind must itself be a FrameLayout, or this cast throws.
            return RewardAdBinding(rootView as FrameLayout, layout)
        }
    }
}
