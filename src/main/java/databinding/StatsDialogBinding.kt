/*
 * Binds the close button of the stats_dialog layout under a FrameLayout root. inflate builds the
 * tree and calls bind, which throws NullPointerException naming closeButton when that view is not
 * found below the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/stats_dialog.xml, written by hand as the binding plugin would generate it. */
class StatsDialogBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val closeButton: ImageView
) : ViewBinding {

    /**
     * rootView is also a public field, so Java callers can read it directly as well as through
     * getRoot, and both give the same FrameLayout.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): StatsDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StatsDialogBinding {
            val root = inflater.inflate(R.layout.stats_dialog, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true throws NullPointerException at the !!.
                // With false, parent only supplies the root's layout params.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): StatsDialogBinding {
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            return StatsDialogBinding(rootView as FrameLayout, closeButton)
        }
    }
}
