/*
 * Binds the cash_confirm layout: a FrameLayout root and six required children, all exposed to Java
 * as public fields through @JvmField. Both inflate overloads funnel into bind, which resolves each
 * id in turn with an elvis throw. The binding is built only after every lookup succeeds. Because
 * bind fails fast, the first missing id in lookup order is the one reported, and the later ids are
 * never searched.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/cash_confirm.xml, written by hand as the binding plugin would generate it. */
class CashConfirmBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val scaleAlphaView: FrameLayout,
    @JvmField val amountText: TextView,
    @JvmField val fadeView: ImageView,
    @JvmField val confirmButton: ImageView,
    @JvmField val translateView: ImageView,
    @JvmField val cancelButton: ImageView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CashConfirmBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CashConfirmBinding {
            // parent supplies LayoutParams without attaching. With attachToParent true, a null
            // parent makes parent!! throw NullPointerException.
            val root = inflater.inflate(R.layout.cash_confirm, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CashConfirmBinding {
            // Lookup order is scaleAlphaView, amountText, fadeView, confirmButton, translateView,
            // cancelButton. So with both fadeView and cancelButton absent, the message names only
            // fadeView.
            val scaleAlphaView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.scaleAlphaView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.scaleAlphaView))
            val amountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.amountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.amountText))
            val fadeView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.fadeView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.fadeView))
            val confirmButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.confirmButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.confirmButton))
            val translateView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.translateView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.translateView))
            val cancelButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.cancelButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cancelButton))
            // fadeView, confirmButton, translateView and cancelButton are all ImageView, so
            // swapping any two here compiles yet binds the wrong views. The rootView cast runs
            // last and throws ClassCastException for a root that is not a FrameLayout.
            return CashConfirmBinding(rootView as FrameLayout, scaleAlphaView, amountText, fadeView, confirmButton, translateView, cancelButton)
        }
    }
}
