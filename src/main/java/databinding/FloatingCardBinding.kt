/*
 * Wraps the FrameLayout root of layout floating_card without looking up any child views, so bind
 * can never fail on a missing id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.app.mobile.ui.core.R

/** View binding of layout/floating_card.xml, written by hand as the binding plugin would generate it. */
class FloatingCardBinding private constructor(
    @JvmField val rootView: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FloatingCardBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FloatingCardBinding {
            // Inflated detached, so bind receives the card itself even when attachToParent is
            // true.
            val root = inflater.inflate(R.layout.floating_card, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FloatingCardBinding {
            // The cast is the only check: a root of any other type throws ClassCastException.
            return FloatingCardBinding(rootView as FrameLayout)
        }
    }
}
