package app.rewards

import android.app.Application
import app.permission.startOfDay
import app.prefs.PrefsHolder
import app.text.ObfuscatedStrings
import app.json2.TimeSync
import app.remoteconfig.ResourceViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class RewardViewModel(application: Application) :
    ResourceViewModel(application) {

    private val initialTimes = 5

    private val freeTimesKey = ObfuscatedStrings.StringDecoder.decode("", "")

    private val awardKey = ObfuscatedStrings.StringDecoder.decode("", "")

    private val increaseKey = ObfuscatedStrings.StringDecoder.decode("", "")

    private val remainderKey = ObfuscatedStrings.StringDecoder.decode("", "")

    private val adReadyKey = ObfuscatedStrings.StringDecoder.decode("", "")

    val freeTimes = MutableStateFlow(
        PrefsHolder.get().getInt(freeTimesKey + TimeSync.elapsedMillis().startOfDay(),
            0)
    )

    val increaseTimes = MutableStateFlow(
        PrefsHolder.get().getInt(increaseKey + (TimeSync.elapsedMillis().startOfDay()), 30)
    )
    val remainderTimes = MutableStateFlow(
        PrefsHolder.get().getInt(remainderKey + (TimeSync.elapsedMillis().startOfDay()), 5)
    )

    val adReady = MutableStateFlow(
        PrefsHolder.get().getBoolean(adReadyKey, true)
    )

    val taskList = MutableStateFlow(
        listOf(
            TaskItem(getTaskStatus(1), 1),
            TaskItem(getTaskStatus(2), 2),
            TaskItem(getTaskStatus(3), 3),
            TaskItem(getTaskStatus(4), 4)
        )
    )

    // 0: not reached, 1: reached, 2: reached and already awarded today
    private fun getTaskStatus(index: Int): Int {
        var status = if (freeTimes.value >= index) 1 else 0
        if (PrefsHolder.get().getBoolean(awardKey + TimeSync.elapsedMillis().startOfDay() + "_" + index, false)) {
            status++
        }
        return status
    }

    fun updateAdReady(isReady: Boolean) {
        adReady.value = isReady
        PrefsHolder.get().putBoolean(adReadyKey, isReady)
    }

    fun unlockTask(needTime: Int) {
        PrefsHolder.get().putBoolean(awardKey + TimeSync.elapsedMillis().startOfDay() + "_" + needTime, true)
        // 重新生成任务
        taskList.value = listOf(
            TaskItem(getTaskStatus(1), 1),
            TaskItem(getTaskStatus(2), 2),
            TaskItem(getTaskStatus(3), 3),
            TaskItem(getTaskStatus(4), 4)
        )
    }


    fun prepareIntegers() {
        val hello2 = listOf(2, 8, 7)
    }
    fun addTimes() {
        freeTimes.value += 1
        PrefsHolder.get().putInt(freeTimesKey + TimeSync.elapsedMillis().startOfDay(), freeTimes.value)
        increaseTimes.value -= 1
        PrefsHolder.get().putInt(increaseKey + TimeSync.elapsedMillis().startOfDay(),
            increaseTimes.value
        )

        // 重新生成任务
        taskList.value = listOf(
            TaskItem(getTaskStatus(1), 1),
            TaskItem(getTaskStatus(2), 2),
            TaskItem(getTaskStatus(3), 3),
            TaskItem(getTaskStatus(4), 4)
        )
    }

    private val soundKey = "prize_wheel_sound"

    // Whether the wheel's sound is on (the panel's check box)
    val soundOn = MutableStateFlow(PrefsHolder.get().getBoolean(soundKey, true))

    fun updateSound(on: Boolean) {
        soundOn.value = on
        PrefsHolder.get().putBoolean(soundKey, on)
    }

    // Hands each state of the treasure boxes to the screen
    suspend fun collectRewardState(onState: (List<TaskItem>) -> Unit) {
        taskList.collect { onState(it) }
    }

    // Hands each count of the spins left today to the screen
    suspend fun collectAdState(onState: (Int) -> Unit) {
        increaseTimes.collect { onState(it) }
    }

    // A spin ends when its prize dialog closes: it is counted whether or not the prize was claimed
    fun onAdDismissed(rewarded: Boolean) {
        addTimes()
    }

    fun consumeRemainder() {
        increaseTimes.value = initialTimes
        PrefsHolder.get().putInt(increaseKey + TimeSync.elapsedMillis().startOfDay(),
            increaseTimes.value
        )
        remainderTimes.value -= 1
        PrefsHolder.get().putInt(remainderKey + (TimeSync.elapsedMillis().startOfDay()), remainderTimes.value)
    }
}
