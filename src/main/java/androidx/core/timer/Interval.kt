/*
 * One coroutine on the main dispatcher drives the timer: launch loops over a delay, runs the
 * subscribe blocks, then stops at end or increments count. pause cancels that coroutine and keeps
 * the unspent part of the period, and resume relaunches with it as the first wait; state decides
 * which calls take effect.
 */
package androidx.core.timer

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stand-in for the interval timer of Drake's Net library (com.drake.net.time.Interval), which the app imports under
 * this package; the library is not reachable here. Only what the app calls is kept.
 *
 * From 0 the timer counts one step each [period] of [unit] and calls the [subscribe] blocks with every count, the
 * first one at once; when the count reaches [end] it calls the [finish] blocks and stops. [pause] keeps the count
 * and the time left of the running period, [resume] goes on from there.
 */
open class Interval(
    var end: Long,
    private val period: Long,
    private val unit: TimeUnit,
) {
    private val subscribeList = mutableListOf<Interval.(Long) -> Unit>()
    private val finishList = mutableListOf<Interval.(Long) -> Unit>()
    private var job: Job? = null
    private var periodStart = 0L
    private var remaining = 0L
    private var state = IDLE

    var count: Long = 0
        private set

    /**
     * Blocks run in the order added, with the interval as receiver so they can pause it.
     */
    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribeList.add(block)
        return this
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishList.add(block)
        return this
    }

    fun start(): Interval {
        // Only a running timer ignores start; from PAUSED or IDLE it starts over at count 0.
        if (state == ACTIVE) return this
        state = ACTIVE
        count = 0
        launch(0)
        return this
    }

    fun pause() {
        if (state != ACTIVE) return
        job?.cancel()
        state = PAUSED
        remaining = (unit.toMillis(period) - (System.currentTimeMillis() - periodStart)).coerceAtLeast(0)
    }

    fun resume() {
        if (state != PAUSED) return
        state = ACTIVE
        launch(remaining)
    }

    private fun launch(firstDelay: Long) {
        job = CoroutineScope(Dispatchers.Main).launch {
            var wait = firstDelay
            while (true) {
                // Backdates periodStart so pause measures against the full period: after resume
                // with 400 of a 1000 ms period, periodStart is now−600, and a pause 100 ms later
                // keeps 300.
                periodStart = System.currentTimeMillis() - (unit.toMillis(period) - wait)
                delay(wait)
                wait = unit.toMillis(period)
                periodStart = System.currentTimeMillis()
                subscribeList.forEach { it(this@Interval, count) }
                // Equality test: with end 3 the blocks see 0, 1, 2 and 3, the first at once and
                // then one per period, and finish gets 3.
                if (count == end) {
                    state = IDLE
                    finishList.forEach { it(this@Interval, count) }
                    break
                }
                count++
            }
        }
    }

    private companion object {
        const val IDLE = 0
        const val ACTIVE = 1
        const val PAUSED = 2
    }
}
