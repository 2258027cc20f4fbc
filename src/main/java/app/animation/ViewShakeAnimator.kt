package app.animation

import android.animation.Animator
import android.view.View

/** [createShakeAnimator] in the form called on the view itself. */
fun View.createShakeAnimator(
    scaleSmall: Float,
    scaleLarge: Float,
    shakeDegrees: Float,
    duration: Long
): Animator = createShakeAnimator(this, scaleSmall, scaleLarge, shakeDegrees, duration)
