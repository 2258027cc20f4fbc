/*
 * A horizontal progress bar whose fill is animated on request rather than set directly.
 */
package app.reward.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** Horizontal bar that fills up once [startProgress] is called. */
class ProgressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    fun startProgress() {
        // Animates the progress property from 0 up to max over one second; max is read at call
        // time, so set it before calling.
        ObjectAnimator.ofInt(this, "progress", 0, max).setDuration(FILL_MILLIS).start()
    }

    private companion object {
        const val FILL_MILLIS = 1000L
    }
}
