/*
 * Binds lottie_dialog, a FrameLayout root with one ImageView named lottieView, which bind fetches
 * through the private required helper before casting the root.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

// Binding for res/layout/lottie_dialog.xml, written by hand like the generated ones.
class LottieDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val lottieView: ImageView
) : ViewBinding {

    /**
     * Returns the root that bind was given; the field itself is private, so this is the only way
     * to reach it.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LottieDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LottieDialogBinding {
            val root = inflater.inflate(R.layout.lottie_dialog, parent, false)
            // A parent is required here; attaching with a null parent fails at parent!!.
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LottieDialogBinding {
            val lottieView = required<ImageView>(rootView, R.id.lottieView)
            return LottieDialogBinding(rootView as FrameLayout, lottieView)
        }

        /**
         * Searches only the root's descendants and throws, naming the ID, when nothing matches, so
         * it never returns null.
         */
        private fun <T : View> required(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
