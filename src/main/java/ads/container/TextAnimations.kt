/*
 * Turns each animation frame's value into a TextView's text through a format pattern.
 */
package ads.container

import android.animation.ValueAnimator
import android.widget.TextView

object TextAnimations {

    /** Writes each animated value into [textView] through the format [pattern] (a count-up text). */
    class TextUpdateListener(private val textView: TextView, private val pattern: String) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            // The cast needs a float animator such as ValueAnimator.ofFloat; an int animator would
            // throw here.
            val value = animator.animatedValue as Float
            textView.text = String.format(pattern, value)
        }
    }
}

typealias TextUpdateListener = TextAnimations.TextUpdateListener
