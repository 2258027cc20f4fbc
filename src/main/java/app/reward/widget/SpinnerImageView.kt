/*
 * One animator, made together with the view, turns the image from 0 to 360 degrees every three
 * seconds at constant speed and repeats without end. All three start names share one guard, and
 * leaving the window cancels the animator.
 */
package app.reward.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

/** Image that turns round and round once started: the light behind a prize, a loading mark. */
class SpinnerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    private val spin: ObjectAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
        duration = TURN_MILLIS
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
    }

    fun start() {
        // The guard keeps a running spin from jumping back to 0 when start is called again.
        if (!spin.isStarted) spin.start()
    }

    fun startEffect() = start()

    fun startAnimation() = start()

    override fun onDetachedFromWindow() {
        // Stops the endless animator once the view leaves the window; attaching it again does not
        // restart the spin until start is called.
        spin.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TURN_MILLIS = 3000L
    }
}
