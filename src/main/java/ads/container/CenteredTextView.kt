package ads.container

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

open class CenteredTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        includeFontPadding = false
    }

    // Wraps the text in a span that fits each line's font metrics around the actual text bounds
    fun buildCenteredText(text: CharSequence?): SpannableStringBuilder? {
        val k=text?:return null
        val ssb = SpannableStringBuilder(k)
        ssb.setSpan(object : LineHeightSpan {
            override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
                // Height the font metrics reserve for the line
                val systemAllocatedLineHeight = fm.descent - fm.ascent
                var textSize = this@CenteredTextView.textSize.toInt()
                val bounds = Rect()
                paint.getTextBounds(text.toString(), 0, text.length, bounds)
                // Use the string bounds, but at least the text size
                textSize = Math.max(textSize, bounds.bottom - bounds.top)

                // Distances between the font metrics and the string bounds
                val topDistanceFromUnderLine = Math.abs(fm.ascent - bounds.top)
                val bottomDistanceFromUnderLine = fm.descent - bounds.bottom

                val diff = Math.min(topDistanceFromUnderLine, bottomDistanceFromUnderLine)
                // Spare height on each side of the text
                val heightDiff: Int = (systemAllocatedLineHeight - textSize) / 2
                if (heightDiff < diff) {
                    // Shrink both sides evenly
                    fm.ascent = fm.ascent + heightDiff
                    fm.descent = fm.descent - heightDiff
                } else if (topDistanceFromUnderLine < bottomDistanceFromUnderLine) {
                    // Align to the top of the bounds
                    fm.ascent = bounds.top
                    fm.descent = fm.ascent + textSize
                } else {
                    // Align to the bottom of the bounds
                    fm.descent = bounds.bottom
                    fm.ascent = fm.descent - textSize
                }
            }
        }, 0, text?.length?:0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(buildCenteredText(text), type)
    }
}
