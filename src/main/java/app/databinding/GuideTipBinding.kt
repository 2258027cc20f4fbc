/*
 * Binds guide_tip_view, a LinearLayout root holding a LinearLayout named guideLayout, a TextView
 * named guideText and an ImageView named confirmButton. Both inflate overloads end in bind, which
 * resolves the three children in that order and throws, naming the first one it cannot find.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/guide_tip_view.xml, written by hand as the binding plugin would generate it. */
class GuideTipBinding private constructor(
    @JvmField val rootView: LinearLayout,
    @JvmField val guideLayout: LinearLayout,
    @JvmField val guideText: TextView,
    @JvmField val confirmButton: ImageView
) : ViewBinding {

    /**
     * rootView is also a public field in this class, so Java callers can read it directly; getRoot
     * returns that same instance.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): GuideTipBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GuideTipBinding {
            val root = inflater.inflate(R.layout.guide_tip_view, parent, false)
            if (attachToParent) {
                // parent!! turns attaching without a parent into a NullPointerException before
                // anything is added.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): GuideTipBinding {
            val guideLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.guideLayout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.guideLayout))
            val guideText = ViewBindings.findChildViewById<TextView>(rootView, R.id.guideText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.guideText))
            val confirmButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.confirmButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.confirmButton))
            // The LinearLayout cast runs last, after all three lookups, so a wrong root type
            // surfaces only when every child exists.
            return GuideTipBinding(rootView as LinearLayout, guideLayout, guideText, confirmButton)
        }
    }
}
