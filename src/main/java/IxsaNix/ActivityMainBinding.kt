/*
 * Binds the activity_main layout: a FrameLayout root holding an action image, a TabLayout and a
 * ViewPager2. Both inflate overloads lead to bind, which looks up the three views in order and
 * throws at the first one missing, so the private constructor only ever receives found views.
 * @JvmField and @JvmStatic let Java callers use the fields and factory methods as they would on
 * the Java bindings.
 */
package IxsaNix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.app.mobile.ui.core.R
import com.google.android.material.tabs.TabLayout

class ActivityMainBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val actionButton: ImageView,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, parent, false)
            if (attachToParent) {
                // Unlike the Java bindings, a null parent with attachToParent true is skipped by
                // the ?. call, so the root comes back unattached instead of throwing.
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityMainBinding {
            val actionButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.actionButton) ?: throw missing(rootView, R.id.actionButton)
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tabLayout) ?: throw missing(rootView, R.id.tabLayout)
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.viewPager) ?: throw missing(rootView, R.id.viewPager)
            return ActivityMainBinding(rootView as FrameLayout, actionButton, tabLayout, viewPager)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
