/*
 * Binds six views of the video_count_dialog layout, under a FrameLayout root: a
 * LottieAnimationView, four TextViews and an ImageView. inflate creates the tree and passes its
 * root to bind. bind looks each id up in declaration order and throws NullPointerException at the
 * first absent one, so a returned binding holds all six views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.app.mobile.ui.core.R

/** View binding of layout/video_count_dialog.xml, written by hand as the binding plugin would generate it. */
class VideoCountDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val lottieView: LottieAnimationView,
    @JvmField val tvCount: TextView,
    @JvmField val btnCancel: TextView,
    @JvmField val btnConfirm: TextView,
    @JvmField val btnLater: TextView,
    @JvmField val pulseView: ImageView
) : ViewBinding {

    /**
     * Returns the FrameLayout given to bind, which is the ancestor of all six fields.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VideoCountDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoCountDialogBinding {
            // parent only supplies layout params, since attachToRoot is false. Attaching happens
            // below, and a null parent with attachToParent true throws at the !!.
            val root = inflater.inflate(R.layout.video_count_dialog, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): VideoCountDialogBinding {
            val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.lottieView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lottieView))
            val tvCount = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvCount)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvCount))
            val btnCancel = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnCancel)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnCancel))
            val btnConfirm = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnConfirm)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnConfirm))
            val btnLater = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnLater)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnLater))
            val pulseView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.pulseView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.pulseView))
            // The FrameLayout cast runs after the lookups, so a root of another type that has
            // every id throws ClassCastException here.
            return VideoCountDialogBinding(rootView as FrameLayout, lottieView, tvCount, btnCancel, btnConfirm, btnLater, pulseView)
        }
    }
}
