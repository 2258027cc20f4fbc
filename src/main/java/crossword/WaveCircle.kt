/*
 * The owner sets x, type, margin and radius, then calls draw once per frame. The private phase is
 * the only state that draw moves forward.
 */
package crossword

import android.graphics.Canvas
import android.graphics.Paint

/**
 * One ripple of the waiting cell's wave: a ring around a point on the cell's middle line that widens from [radius]
 * and fades, then starts again. The start circle sits at the left margin; the end circle ([TYPE_END]) at [x].
 */
class WaveCircle {
    var x = 0f
    var type = 0
    var margin = 0f
    var radius = 0f

    private var phase = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0xFFFFFFFF.toInt()
    }

    /** Draws the ring at its current size and moves it on by one frame. */
    fun draw(canvas: Canvas) {
        // Any type other than TYPE_END centers the ring one radius in from margin.
        val centerX = if (type == TYPE_END) x else margin + radius
        val centerY = canvas.height / 2f
        paint.strokeWidth = radius / 4
        paint.alpha = (255 * (1 - phase)).toInt()
        // At phase 0.5, the ring's radius is 1.5 × radius and its alpha is 127. With STEP at 0.02,
        // the ring wraps back to its start about every 50 frames.
        canvas.drawCircle(centerX, centerY, radius * (1 + phase), paint)
        phase += STEP
        if (phase >= 1f) phase = 0f
    }

    companion object {
        const val TYPE_END = 1003
        private const val STEP = 0.02f
    }
}
