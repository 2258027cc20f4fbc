/*
 * Runs the count on the main looper's Handler: start fixes an end time from remaining, and the
 * tick runnable reports the time left and reposts itself until zero. pause, reset and release all
 * remove the pending tick; pause and reset set remaining for the next start.
 */
package androidx.core.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * The app's own count-down timer (not an androidx class, whatever its package): counts [millisInFuture] down on
 * the main thread, telling the listener the time left at the start and then every [countDownInterval] ms, and
 * [OnTimerListener.onFinish] at 0. Unlike the platform's timer it can pause and go on from where it stopped.
 */
class CountDownTimerImpl(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnTimerListener? = null
    private var remaining = millisInFuture
    private var endTime = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            // Time left is read from the clock, not counted by ticks, so a late tick still reports
            // the true remainder.
            val left = endTime - SystemClock.elapsedRealtime()
            if (left <= 0) {
                running = false
                // With remaining at 0, start does nothing until reset restores the full time.
                remaining = 0
                listener?.onFinish()
                return
            }
            listener?.onTick(left)
            // Example, 2500 ms at interval 1000: ticks report 2500, 1500 and 500, and the last
            // wait shrinks to 500 so onFinish falls on the end time.
            handler.postDelayed(this, minOf(countDownInterval, left))
        }
    }

    fun setOnTimerListener(listener: OnTimerListener?) {
        this.listener = listener
    }

    /** Starts the count, or goes on with a paused one; nothing when it is running or has ended. */
    fun start() {
        if (running || remaining <= 0) return
        running = true
        endTime = SystemClock.elapsedRealtime() + remaining
        handler.post(tick)
    }

    /** Stops the count and keeps the time left for [start]. */
    fun pause() {
        if (!running) return
        running = false
        handler.removeCallbacks(tick)
        // Paused 3400 ms into a 10000 ms count, remaining becomes 6600 and the next start counts
        // from there.
        remaining = (endTime - SystemClock.elapsedRealtime()).coerceAtLeast(0)
    }

    /** Stops the count and winds it back to the full time; a count under way is reported cancelled. */
    fun reset() {
        // True while running or paused part way; false before any start and after the end, so
        // those resets stay silent.
        val wasCounting = running || remaining in 1 until millisInFuture
        running = false
        handler.removeCallbacks(tick)
        remaining = millisInFuture
        if (wasCounting) listener?.onCancel()
    }

    /** Stops the count for good and lets go of the listener. */
    fun release() {
        running = false
        handler.removeCallbacks(tick)
        listener = null
    }
}
