/*
 * Binds the activity_splash layout, whose FrameLayout root holds two FrameLayouts, adSlot and
 * bidAdContainer, for callers to fill. inflate inflates without attaching, optionally adds the
 * root to a parent, then calls bind. bind resolves adSlot first and bidAdContainer second,
 * throwing for whichever is missing first.
 */
package IxsaNix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

class ActivitySplashBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val adSlot: FrameLayout,
    @JvmField val bidAdContainer: FrameLayout
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySplashBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivitySplashBinding {
            val root = inflater.inflate(R.layout.activity_splash, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivitySplashBinding {
            val adSlot = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adSlot) ?: throw missing(rootView, R.id.adSlot)
            val bidAdContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.bidAdContainer) ?: throw missing(rootView, R.id.bidAdContainer)
            // The cast runs only after both lookups succeed, so a root of the wrong type shows up
            // as ClassCastException rather than as the missing-view error.
            return ActivitySplashBinding(rootView as FrameLayout, adSlot, bidAdContainer)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
