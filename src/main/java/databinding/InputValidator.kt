/*
 * Binds layout input_validator: a FrameLayout root with seven required children, which are three
 * image views, two text views and two FrameLayouts. Both inflate overloads build the tree and end
 * in bind. bind resolves every child by id, in alphabetical order of the names, before calling the
 * private constructor. Callers use the public fields for the children and getRoot for the root,
 * which is not exposed as a field.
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
import com.app.mobile.ui.core.R

/** View binding of layout/input_validator.xml, written by hand as the binding plugin would generate it. */
class InputValidator private constructor(
    private val rootView: FrameLayout,
    @JvmField val adContainer: FrameLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val confirmButton: ImageView,
    @JvmField val countText: TextView,
    @JvmField val hintView: TextView,
    @JvmField val layer: FrameLayout,
    @JvmField val rotateImage: ImageView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): InputValidator = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InputValidator {
            // attachToRoot is false, so the returned value is the inflated root. parent only
            // contributes layout params unless attachToParent adds the view below.
            val root = inflater.inflate(R.layout.input_validator, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): InputValidator {
            // The first missing id ends bind with a NullPointerException that names it. For
            // example, if countText and layer are both absent, only countText is reported because
            // it is checked earlier.
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adContainer))
            val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeButton))
            val confirmButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.confirmButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.confirmButton))
            val countText = ViewBindings.findChildViewById<TextView>(rootView, R.id.countText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.countText))
            val hintView = ViewBindings.findChildViewById<TextView>(rootView, R.id.hintView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.hintView))
            val layer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.layer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layer))
            val rotateImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.rotateImage)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rotateImage))
            // Reached only when all seven views exist; the root must be a FrameLayout or the cast
            // throws.
            return InputValidator(rootView as FrameLayout, adContainer, closeButton, confirmButton, countText, hintView, layer, rotateImage)
        }
    }
}
