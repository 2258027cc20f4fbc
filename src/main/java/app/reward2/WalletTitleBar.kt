/*
 * A horizontal bar built in code: a 48dp back button, hidden until showDefault runs, beside a
 * title that fills the rest of the width.
 */
package app.reward2

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/** Title bar of the wallet screens: a back arrow that closes the screen and the screen's title. */
class WalletTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val backView = ImageView(context)
    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 48dp in pixels, truncated: at density 2.75, 48 × 2.75 = 132 px square.
        val size = (48 * resources.displayMetrics.density).toInt()
        backView.setImageResource(android.R.drawable.ic_menu_revert)
        // GONE rather than INVISIBLE, so on a bar without the arrow the title starts at the left
        // edge.
        backView.visibility = GONE
        addView(backView, LayoutParams(size, size))
        // A width of 0 with weight 1 gives the title all the space the arrow leaves.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Shows the given string as the title. */
    fun setBindingTitleBar(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    /** Shows the default back arrow, which finishes the screen. */
    fun showDefault() {
        backView.visibility = VISIBLE
        // The cast fails for a context that only wraps an Activity, and then the click does
        // nothing.
        backView.setOnClickListener { (context as? Activity)?.finish() }
    }
}
