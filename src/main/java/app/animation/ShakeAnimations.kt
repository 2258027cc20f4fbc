/*
 * Builds shake animators for a View from keyframed property holders. shakeTranslationX swings the
 * view sideways by a dimension resource over 500 ms, while shakeWithFactor pulses scale and
 * wobbles rotation together over 1000 ms, and shake calls it with factor 1. Each call returns a
 * new animator that is not yet started.
 */
package app.animation

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.app.mobile.ui.core.R

object ShakeAnimations {

    fun shakeTranslationX(view: View): ObjectAnimator {
        // getDimension gives the offset in pixels as an unrounded float, scaled for the screen
        // density.
        val shakeOffset = view.resources.getDimension(R.dimen.shake_offset)
        // The offset flips sign every 0.16 of the fraction between 0.1 and 0.9, so there are six
        // swings of about 80 ms each at 500 ms. The animation starts and ends at 0, so the view
        // comes back to rest.
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofKeyframe(
                View.TRANSLATION_X,
                *arrayOf(
                    Keyframe.ofFloat(0f, 0f),
                    Keyframe.ofFloat(0.1f, -shakeOffset),
                    Keyframe.ofFloat(0.26f, shakeOffset),
                    Keyframe.ofFloat(0.42f, -shakeOffset),
                    Keyframe.ofFloat(0.58f, shakeOffset),
                    Keyframe.ofFloat(0.74f, -shakeOffset),
                    Keyframe.ofFloat(0.9f, shakeOffset),
                    Keyframe.ofFloat(1f, 0f)
                )
            )
        )
            .setDuration(500)
    }

    fun shake(view: View): ObjectAnimator? {
        return shakeWithFactor(view, 1f)
    }

    /**
     * shakeFactor scales only the rotation. For example, 2f gives ±6 degrees, and 0f leaves just
     * the scale pulse.
     */
    fun shakeWithFactor(
        view: View,
        shakeFactor: Float
    ): ObjectAnimator {
        // The scale dips to 0.9 by 10% of the run, holds until 20%, and rises to 1.1 by 30%. It
        // stays at 1.1 until 90%, then settles back to 1.
        val scaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.1f, 0.9f),
            Keyframe.ofFloat(0.2f, 0.9f),
            Keyframe.ofFloat(0.3f, 1.1f),
            Keyframe.ofFloat(0.4f, 1.1f),
            Keyframe.ofFloat(0.5f, 1.1f),
            Keyframe.ofFloat(0.6f, 1.1f),
            Keyframe.ofFloat(0.7f, 1.1f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(0.9f, 1.1f),
            Keyframe.ofFloat(1f, 1f)
        )

        // The keyframes match scaleX, so the view scales evenly in both directions.
        val scaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.1f, 0.9f),
            Keyframe.ofFloat(0.2f, 0.9f),
            Keyframe.ofFloat(0.3f, 1.1f),
            Keyframe.ofFloat(0.4f, 1.1f),
            Keyframe.ofFloat(0.5f, 1.1f),
            Keyframe.ofFloat(0.6f, 1.1f),
            Keyframe.ofFloat(0.7f, 1.1f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(0.9f, 1.1f),
            Keyframe.ofFloat(1f, 1f)
        )

        // Rotation swings by ±3 degrees, scaled by shakeFactor
        val rotation = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            *arrayOf(
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -3 * shakeFactor),
                Keyframe.ofFloat(0.2f, -3 * shakeFactor),
                Keyframe.ofFloat(0.3f, 3 * shakeFactor),
                Keyframe.ofFloat(0.4f, -3 * shakeFactor),
                Keyframe.ofFloat(0.5f, 3 * shakeFactor),
                Keyframe.ofFloat(0.6f, -3 * shakeFactor),
                Keyframe.ofFloat(0.7f, 3 * shakeFactor),
                Keyframe.ofFloat(0.8f, -3 * shakeFactor),
                Keyframe.ofFloat(0.9f, 3 * shakeFactor),
                Keyframe.ofFloat(1f, 0f)
            )
        )

        // All three holders share one timeline, so scale and rotation stay in step. At 1000 ms,
        // each 0.1 keyframe step lasts 100 ms.
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation)
            .setDuration(1000)
    }

}
