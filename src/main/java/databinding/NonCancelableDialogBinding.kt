/*
 * Wraps the FrameLayout root of layout non_cancelable_dialog and binds no child views. The only
 * failure bind can raise is a ClassCastException when the root has another type.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.app.mobile.ui.core.R

/** View binding of layout/non_cancelable_dialog.xml, written by hand as the binding plugin would generate it. */
class NonCancelableDialogBinding private constructor(
    private val rootView: FrameLayout
) : ViewBinding {

    /**
     * The private rootView is reachable only through this method.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NonCancelableDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NonCancelableDialogBinding {
            // attachToRoot false keeps the returned view the dialog's own root. A null parent with
            // attachToParent true throws at the double-bang below.
            val root = inflater.inflate(R.layout.non_cancelable_dialog, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): NonCancelableDialogBinding {
            return NonCancelableDialogBinding(rootView as FrameLayout)
        }
    }
}
