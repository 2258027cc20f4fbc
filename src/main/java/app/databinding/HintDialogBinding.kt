/*
 * Binds hint_dialog, a FrameLayout root with one TextView named hintView. inflate hands the root
 * to bind, which fetches hintView through the private required helper and then casts the root.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

// Binding for res/layout/hint_dialog.xml, written by hand like the generated ones.
class HintDialogBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val hintView: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HintDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HintDialogBinding {
            val root = inflater.inflate(R.layout.hint_dialog, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): HintDialogBinding {
            // required either returns the view or throws naming hintView's resource, so bind never
            // builds a binding around an absent view.
            val hintView = required<TextView>(rootView, R.id.hintView)
            return HintDialogBinding(rootView as FrameLayout, hintView)
        }

        /**
         * Serves every lookup in bind. The id is used twice: once to search the root's descendants
         * and once to name the view in the error message.
         */
        private fun <T : View> required(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
