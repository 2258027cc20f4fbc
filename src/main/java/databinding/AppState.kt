/*
 * Binds activity_withdrawal_record: a LinearLayout root with a back ImageView and a RecyclerView.
 * inflate creates the tree without attaching it, adds it to the parent on request, and calls bind.
 * bind looks up both children by id and throws a NullPointerException naming the first missing
 * one.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/activity_withdrawal_record.xml, written by hand as the binding plugin would generate it. */
class AppState private constructor(
    @JvmField val rootView: LinearLayout,
    @JvmField val backButton: ImageView,
    @JvmField val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AppState = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AppState {
            // The parent provides layout params only, so inflate returns the layout's own root for
            // bind.
            val root = inflater.inflate(R.layout.activity_withdrawal_record, parent, false)
            if (attachToParent) {
                // Throws when attachToParent is true and parent is null.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): AppState {
            val backButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.backButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.backButton))
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView))
            // The cast throws ClassCastException unless the root is a LinearLayout.
            return AppState(rootView as LinearLayout, backButton, recyclerView)
        }
    }
}
