/*
 * Overrides only the text colour of a clickable span.
 */
package ads.container

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A clickable span drawn in [color]; each user gives its own onClick. */
abstract class ColorClickableSpan(private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super has applied the link colour, so color wins and the underline stays.
        ds.color = color
    }
}
