/*
 * Three callbacks; onCancel comes only from reset, when a started count had not yet ended.
 */
package androidx.core.timer

/**
 * Hears a [CountDownTimerImpl]: each tick with the time still left, the end of the count, and a count stopped
 * before its end.
 */
interface OnTimerListener {

    fun onTick(millisUntilFinished: Long)

    fun onFinish()

    fun onCancel()
}
