/*
 * Wraps the promo_banner_dialog layout, whose only typed reference is its FrameLayout root; no
 * children are looked up. inflate creates the tree and passes it to bind, which just casts and
 * wraps it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.app.mobile.ui.core.R

/** View binding of layout/promo_banner_dialog.xml, written by hand as the binding plugin would generate it. */
class PromoBannerDialog private constructor(
    private val rootView: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PromoBannerDialog = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PromoBannerDialog {
            val root = inflater.inflate(R.layout.promo_banner_dialog, parent, false)
            if (attachToParent) {
                // The !! throws NullPointerException when attachToParent is true but parent is
                // null.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): PromoBannerDialog {
            // Any FrameLayout is accepted since nothing inside it is checked; another root type
            // throws ClassCastException.
            return PromoBannerDialog(rootView as FrameLayout)
        }
    }
}
