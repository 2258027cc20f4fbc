/*
 * Kotlin view binding for the category layout. Its companion inflate and bind functions match the
 * Java binding API through @JvmStatic. @JvmField exposes each view to Java as a plain public
 * field. bind resolves eight child views under a FrameLayout root.
 */
package app.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/category.xml, written by hand as the binding plugin would generate it. */
class Category private constructor(
    private val rootView: FrameLayout,
    @JvmField val btnAds: ImageView,
    @JvmField val fl1: FrameLayout,
    @JvmField val flBg: FrameLayout,
    @JvmField val imgClose: ImageView,
    @JvmField val imgHandGuideL: ImageView,
    @JvmField val imgHandGuideR: ImageView,
    @JvmField val imgRewardHint: ImageView,
    @JvmField val tvCoinCount: TextView
) : ViewBinding {

    /**
     * Returns the view that bind received, cast to FrameLayout.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): Category = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): Category {
            // Always inflates detached. Attaching here would make inflate return the parent rather
            // than the layout's root.
            val root = inflater.inflate(R.layout.category, parent, false)
            if (attachToParent) {
                // The !! turns a missing parent into a NullPointerException when attachToParent is
                // true.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): Category {
            // Each lookup throws at once with that id's resource name, so the first missing view
            // in this order is the one reported, and later views are not checked.
            val btnAds = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnAds)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnAds))
            val fl1 = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.fl1)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.fl1))
            val flBg = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.flBg)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.flBg))
            val imgClose = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgClose)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.imgClose))
            val imgHandGuideL = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgHandGuideL)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.imgHandGuideL))
            val imgHandGuideR = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgHandGuideR)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.imgHandGuideR))
            val imgRewardHint = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgRewardHint)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.imgRewardHint))
            val tvCoinCount = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvCoinCount)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvCoinCount))
            // Reached only when all eight views exist. The cast throws ClassCastException if the
            // layout's root is not a FrameLayout.
            return Category(rootView as FrameLayout, btnAds, fl1, flBg, imgClose, imgHandGuideL, imgHandGuideR, imgRewardHint, tvCoinCount)
        }
    }
}
