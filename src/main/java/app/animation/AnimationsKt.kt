/*
 * Builds view animations: a one-shot shake combining scale and rotation, endlessly reversing scale
 * or translation loops for buttons and a hand with its wave, and a one-shot dialog entrance. Each
 * loop factory sets a ValueAnimator's range, timing and repeat, and attaches an update helper that
 * reads the current Float every frame and writes it into view properties. The factories only build
 * animators, and callers start them. Infinite loops run until cancelled, which cancelOnDestroy
 * ties to a lifecycle owner.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Returns one non-repeating animator driving scale and rotation together over the given duration
 * in milliseconds.
 */
fun createShakeAnimator(
    view: View,
    scaleSmall: Float,
    scaleLarge: Float,
    shakeDegrees: Float,
    duration: Long
): Animator {
    // Scale dips to scaleSmall at a quarter of the run and rises to scaleLarge at half. It holds
    // there until three quarters, then returns to 1, so with duration 800 each stage is 200 ms.
    val scaleXAnimator = PropertyValuesHolder.ofKeyframe(
        View.SCALE_X,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.25f, scaleSmall),
        Keyframe.ofFloat(0.5f, scaleLarge),
        Keyframe.ofFloat(0.75f, scaleLarge),
        Keyframe.ofFloat(1f, 1f)
    )

    val scaleYAnimator = PropertyValuesHolder.ofKeyframe(
        View.SCALE_Y,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.25f, scaleSmall),
        Keyframe.ofFloat(0.5f, scaleLarge),
        Keyframe.ofFloat(0.75f, scaleLarge),
        Keyframe.ofFloat(1f, 1f)
    )

    // Rotation flips sign every tenth of the run, through nine turning points, and starts and ends
    // at 0 so the view comes back upright. With shakeDegrees 10 and duration 1000, each swing
    // covers 20 degrees in 100 ms.
    val rotationAnimator = PropertyValuesHolder.ofKeyframe(
        View.ROTATION,
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.1f, -shakeDegrees),
        Keyframe.ofFloat(0.2f, shakeDegrees),
        Keyframe.ofFloat(0.3f, -shakeDegrees),
        Keyframe.ofFloat(0.4f, shakeDegrees),
        Keyframe.ofFloat(0.5f, -shakeDegrees),
        Keyframe.ofFloat(0.6f, shakeDegrees),
        Keyframe.ofFloat(0.7f, -shakeDegrees),
        Keyframe.ofFloat(0.8f, shakeDegrees),
        Keyframe.ofFloat(0.9f, -shakeDegrees),
        Keyframe.ofFloat(1f, 0f)
    )

    return ObjectAnimator.ofPropertyValuesHolder(
        view,
        scaleXAnimator,
        scaleYAnimator,
        rotationAnimator
    ).apply {
        this.duration = duration
    }
}

fun createHandWaveAnimator(handView: View, waveView: View): AnimatorSet {
    // 波浪动画
    val waveAnim = ValueAnimator.ofFloat(1f, 0f).apply {
        // The wave shrinks from full size to nothing and regrows, 350 ms each way, forever.
        addUpdateListener { updateListener -> scaleViewOnUpdate(waveView, updateListener) }
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 350L
    }

    // 抖动动画
    val shakeAnim = ValueAnimator.ofFloat(50f).apply {
        // A single value is taken as the end value, and the helper writes it to both axes, so the
        // hand moves diagonally.
        addUpdateListener { updateListener -> translateViewOnUpdate(handView, updateListener) }
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 350L
    }

    return AnimatorSet().apply {
        // with starts both loops together, and because both repeat infinitely the set never ends
        // by itself.
        play(shakeAnim).with(waveAnim)
    }
}

fun createButtonPressAnimator(vararg buttonViews: View): Animator {
    return ValueAnimator.ofFloat(1f, 0.9f).apply {
        addUpdateListener { updateListener -> pressScaleUpdate(buttonViews, updateListener) }
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 350L
    }
}

/**
 * Unlike the press loop, this one grows the buttons to 105 percent and back, every 600 ms.
 */
fun createButtonPulseAnimator(vararg buttonViews: View): Animator {
    return ValueAnimator.ofFloat(1f, 1.05f).apply {
        addUpdateListener { updateListener -> scaleButtonsUpdate(buttonViews, updateListener) }
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 600L
    }
}

/**
 * The cast holds only for Float animators, as every ofFloat factory here supplies, and all views
 * share one scale per frame.
 */
fun pressScaleUpdate(buttonViews: Array<out View>, updateListener: ValueAnimator) {
    val s = updateListener.animatedValue as Float
    buttonViews.forEach { button ->
        button.scaleX = s
        button.scaleY = s
    }
}

fun scaleButtonsUpdate(buttonViews: Array<out View>, updateListener: ValueAnimator) {
    val s = updateListener.animatedValue as Float
    buttonViews.forEach { button ->
        button.scaleX = s
        button.scaleY = s
    }
}

/**
 * Begins enlarged at 1.1 and settles to 1.0, then reverses, swinging between 110 and 100 percent.
 */
fun createButtonReleaseAnimator(vararg buttonViews: View): Animator {
    return ValueAnimator.ofFloat(1.1f, 1.0f).apply {
        addUpdateListener { updateListener -> scaleViewsOnUpdate(buttonViews, updateListener) }
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 600L
    }
}

/**
 * The same 100 to 110 percent swing as the release loop, but starting at normal size and faster.
 */
fun createButtonBounceAnimator(vararg buttonViews: View): Animator {
    return ValueAnimator.ofFloat(1.0f, 1.1f).apply {
        addUpdateListener { updateListener -> bounceButtonsUpdate(buttonViews, updateListener) }
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 450L
    }
}

fun bounceButtonsUpdate(buttonViews: Array<out View>, updateListener: ValueAnimator) {
    val s = updateListener.animatedValue as Float
    buttonViews.forEach { button ->
        button.scaleX = s
        button.scaleY = s
    }
}

fun createHandShakeAnimator(handView: View): AnimatorSet {
    // With the single value taken as end value 40, the hand travels diagonally and back every 600
    // ms.
    val shakeAnim = ValueAnimator.ofFloat(40f).apply {
        addUpdateListener { updateListener -> translateHandOnUpdate(handView, updateListener) }
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 600L
    }

    return AnimatorSet().apply {
        play(shakeAnim)
    }
}

fun scaleViewsOnUpdate(buttonViews: Array<out View>, updateListener: ValueAnimator) {
    val s = updateListener.animatedValue as Float
    buttonViews.forEach { button ->
        button.scaleX = s
        button.scaleY = s
    }
}

fun scaleViewOnUpdate(view: View, updateListener: ValueAnimator) {
    val s = updateListener.animatedValue as Float
    view.scaleX = s
    view.scaleY = s
}

/**
 * One value feeds both translations, so the motion is diagonal with equal pixels on each axis.
 */
fun translateHandOnUpdate(handView: View, updateListener: ValueAnimator) {
    val dx = updateListener.animatedValue as Float
    handView.translationX = dx
    handView.translationY = dx
}

fun translateViewOnUpdate(view: View, updateListener: ValueAnimator) {
    val dx = updateListener.animatedValue as Float
    view.translationX = dx
    view.translationY = dx
}

/**
 * One value drives scale and alpha, so at 0.3 the view is 30 percent size and 30 percent opaque.
 */
fun scaleAndFadeOnUpdate(view: View, updateListener: ValueAnimator) {
    val scale = updateListener.animatedValue as Float
    view.scaleX = scale
    view.scaleY = scale
    view.alpha = scale
}

fun createDialogShowAnimator(dialogView: View): Animator {
    return ValueAnimator.ofFloat(0.3f, 1.0f).apply {
        addUpdateListener { updateListener -> scaleAndFadeOnUpdate(dialogView, updateListener) }
        // The overshoot carries the value past 1.0 before settling, giving a brief pop beyond full
        // size. The animator runs once.
        interpolator = OvershootInterpolator()
        duration = 300L
    }
}

/** Cancels the animators when this owner is destroyed, so endless ones stop with their screen. */
fun LifecycleOwner.cancelOnDestroy(vararg animators: Animator) {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) animators.forEach { it.cancel() }
    })
}
