/*
 * Binds layout empower_sheet, a LinearLayout root holding two TextView buttons, confirm and
 * cancel. inflate produces the tree, and bind looks up both buttons by id, so a binding exists
 * only when both are present. rootView is a public field and is also what getRoot returns.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/empower_sheet.xml, written by hand as the binding plugin would generate it. */
class EmpowerBinding private constructor(
    @JvmField val rootView: LinearLayout,
    @JvmField val confirmButton: TextView,
    @JvmField val cancelButton: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EmpowerBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EmpowerBinding {
            val root = inflater.inflate(R.layout.empower_sheet, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): EmpowerBinding {
            // confirmButton is checked before cancelButton, so if both ids are missing the
            // exception names confirmButton.
            val confirmButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.confirmButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.confirmButton))
            val cancelButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.cancelButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cancelButton))
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return EmpowerBinding(rootView as LinearLayout, confirmButton, cancelButton)
        }
    }
}
