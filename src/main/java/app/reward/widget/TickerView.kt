/*
 * Sets the text and can slide it up from one view height below into place over 300 ms; the other
 * setters are aliases for this.
 */
package app.reward.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Number text of the reward dialogs: first a zero placeholder with the digit layout of the amount,
 * then the amount itself, rolled in from below when [animate] is set.
 */
class TickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    fun setText(text: String, animate: Boolean) {
        // A one-argument call, so it resolves to TextView's own setText, not to this overload.
        setText(text)
        if (animate) {
            // If the view has not been laid out yet, height is 0 and there is no visible movement.
            translationY = height.toFloat()
            animate().translationY(0f).setDuration(ROLL_MILLIS).start()
        }
    }

    fun setValue(text: String, animate: Boolean = true) = setText(text, animate)

    /**
     * isPoints is passed on as the animate flag.
     */
    fun setLabel(text: String, isPoints: Boolean) = setText(text, isPoints)

    fun setTitleText(text: String, animate: Boolean) = setText(text, animate)

    private companion object {
        const val ROLL_MILLIS = 300L
    }
}
