package app.dialog

import ads.container.ColorClickableSpan
import android.view.View

class HighlightSpanFirst(color: Int) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {
        // Only colors the text; clicks are ignored
    }
}
