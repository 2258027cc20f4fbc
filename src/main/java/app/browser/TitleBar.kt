package app.browser

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The bar over a screen's content (the browser's title bar, the player's header): a title, and under it a thin
 * progress line.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        maxLines = 1
    }

    val progressView = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        isIndeterminate = true
    }

    init {
        orientation = VERTICAL
        val barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        val lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, barHeight))
        addView(progressView, LayoutParams(LayoutParams.MATCH_PARENT, lineHeight))
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun hideProgress() {
        progressView.visibility = View.GONE
    }

    fun hide() {
        visibility = View.GONE
    }

    /** Back to an empty bar: no title, no progress line, shown. */
    fun reset() {
        titleView.text = null
        progressView.visibility = View.GONE
        visibility = View.VISIBLE
    }
}
