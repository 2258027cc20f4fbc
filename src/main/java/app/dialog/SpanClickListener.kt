package app.dialog

import ads.container.ColorClickableSpan
import android.view.View

class SpanClickListener(linkColor: Int) : ColorClickableSpan(linkColor) {
    override fun onClick(widget: View) {
    }
}
