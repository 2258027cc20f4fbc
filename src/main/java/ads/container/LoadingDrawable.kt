/*
 * Draws a pill-shaped fill and, while the animator runs, a spinner arc; the update listener stores
 * the angle and invalidates, and draw reads that angle and isRunning on each frame. setState swaps
 * only the fill colour, so spinning is switched separately through start and stop.
 */
package ads.container

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * The background of [LoadingButton]: a rounded fill coloured by the button's state (1 normal, 2 pressed,
 * 3 disabled) and, while started, an arc spinning at its right end.
 */
class LoadingDrawable : Drawable(), Animatable {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = COLOR_NORMAL }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = COLOR_ARC
    }
    private val rect = RectF()
    private var angle = 0f

    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidateSelf()
        }
    }

    /**
     * Any state other than 2 or 3, including 0 or unknown values, falls back to the normal colour.
     */
    fun setState(state: Int) {
        fillPaint.color = when (state) {
            2 -> COLOR_PRESSED
            3 -> COLOR_DISABLED
            else -> COLOR_NORMAL
        }
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        // Half the height as corner radius makes both ends fully round.
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        if (isRunning) {
            // Example, bounds 300×100: radius 50, arc box 50 wide with stroke 6.25, left 300−50−50
            // = 200, top 50−25 = 25, so the arc sits in 200..250 × 25..75, one corner radius in
            // from the right edge.
            val size = rect.height() / 2
            arcPaint.strokeWidth = size / 8
            val left = rect.right - radius - size
            val top = rect.centerY() - size / 2
            // Sweeps 270 degrees from the animated start angle, so the quarter gap turns once a
            // second.
            canvas.drawArc(left, top, left + size, top + size, angle, 270f, false, arcPaint)
        }
    }

    override fun start() {
        // Without the guard a second start would restart the spin at 0 degrees.
        if (!animator.isStarted) {
            animator.start()
        }
    }

    override fun stop() {
        // After cancel isStarted is false, so this invalidate redraws the fill without the arc.
        animator.cancel()
        invalidateSelf()
    }

    override fun isRunning(): Boolean = animator.isStarted

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        arcPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        arcPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val COLOR_NORMAL = 0xFFFF5A3C.toInt()
        const val COLOR_PRESSED = 0xFFD9452B.toInt()
        const val COLOR_DISABLED = 0xFFBDBDBD.toInt()
        const val COLOR_ARC = 0xFFFFFFFF.toInt()
    }
}
