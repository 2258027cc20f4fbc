/*
 * Binds the single hintText view of the user_info layout under a FrameLayout root. inflate creates
 * the tree and calls bind, which throws NullPointerException naming hintText when that view is not
 * found below the root, so a binding always holds it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/user_info.xml, written by hand as the binding plugin would generate it. */
class UserInfo private constructor(
    private val rootView: FrameLayout,
    @JvmField val hintText: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): UserInfo = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UserInfo {
            val root = inflater.inflate(R.layout.user_info, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true throws NullPointerException at the !!.
                // With false, parent only supplies the root's layout params.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): UserInfo {
            val hintText = ViewBindings.findChildViewById<TextView>(rootView, R.id.hintText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.hintText))
            return UserInfo(rootView as FrameLayout, hintText)
        }
    }
}
