package app.permission

import Tracking.Logger.AdLogger
import app.text.StringDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 单例对象
 */
object CountdownTimer {
    val instance: CountdownTimer
        get() = this

    @JvmField
    val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)

    fun getCurrentTimestamp(): String {
        val timestamp = System.currentTimeMillis()
        val formattedTime = dateFormat.format(timestamp)

        AdLogger.withTag(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", "") + formattedTime)
        return formattedTime
    }

    fun formatTime(secondTime: Int): String {
        val hours = secondTime / 3600
        val minutes = secondTime % 3600 / 60
        val seconds = secondTime % 3600 % 60

        val hString = if (hours >= 10) "$hours" else "0$hours"
        val mString = if (minutes >= 10) "$minutes" else "0$minutes"
        val sString = if (seconds >= 10) "$seconds" else "0$seconds"

        return "$hString:$mString:$sString"
    }

    // A seconds of -1 keeps ticking without end.
    fun startCountdown(
        seconds: Int,
        scope: CoroutineScope,
        onTick: (time:Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ): Job {
        return flow {
            var currentCount = seconds
            while (true) {
                if (currentCount <= 0 && seconds != -1) {
                    break
                }

                if (currentCount > 0) {
                    currentCount--
                }

                emit(currentCount)
                delay(1000L)
            }

        }.flowOn(Dispatchers.Main).onStart {
            onStart?.invoke()
        }.onCompletion {
            onFinish?.invoke()
        }.onEach {
            onTick(it)
        }.launchIn(scope)
    }

    // The countdown in the other names its callers give the count, the scope and the end.
    fun startCountdown(
        seconds: Int? = null,
        scope: CoroutineScope? = null,
        onTick: (time:Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
        start: Int? = null,
        totalSeconds: Int? = null,
        interval: Int? = null,
        lifecycleScope: CoroutineScope? = null,
        onFinished: (() -> Unit)? = null,
        onForceClose: (() -> Unit)? = null,
        onDone: (() -> Unit)? = null,
    ): Job = startCountdown(
        seconds ?: start ?: totalSeconds ?: interval ?: 0,
        (scope ?: lifecycleScope)!!,
        onTick,
        onStart,
        onFinish ?: onFinished ?: onForceClose ?: onDone,
    )

    // A maxCount of -1 repeats without end.
    fun repeatingFlow(
        period: Duration,
        initialDelay: Duration = Duration.ZERO,
        maxCount: Int,
    ): Flow<Unit> = flow {
        var currentCount = maxCount
        kotlinx.coroutines.delay(initialDelay)

        while (true) {
            if (currentCount <= 0 && maxCount != -1) {
                break
            }

            if (currentCount > 0) {
                currentCount--
            }

            emit(Unit)
            kotlinx.coroutines.delay(period)
        }
    }

    fun tickerFlow(period: Duration, count: Int): Flow<Unit> = repeatingFlow(period, maxCount = count)
}
