/*
 * Checks RewardViewModel's daily spins and its four reward boxes. Each spin is counted when
 * onAdDismissed runs: it takes one off the 30 daily spins and moves the next box from 0 to 1.
 * unlockTask then moves a box on to 2. The spins left are kept in prefs under a key suffixed with
 * the day's start.
 */
package app.rewards

import android.app.Application
import app.json2.TimeSync
import app.permission.AppContextHolder
import app.permission.startOfDay
import app.prefs.PrefsHolder
import app.text.ObfuscatedStrings
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RewardViewModelTest {

    private lateinit var app: Application

    @Before
    fun holdAppContext() {
        app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
    }

    /**
     * Box statuses in list order.
     */
    private fun RewardViewModel.statuses() = taskList.value.map { it.status }

    @Test
    fun spinsUnlockTheBoxesOneByOneAndEachIsClaimedOnce() {
        val viewModel = RewardViewModel(app)
        assertEquals(listOf(0, 0, 0, 0), viewModel.statuses())

        // A spin is counted when its prize dialog closes
        viewModel.onAdDismissed(false)
        assertEquals(29, viewModel.increaseTimes.value)
        assertEquals(listOf(1, 0, 0, 0), viewModel.statuses())

        // Moves the first box from 1 to 2.
        viewModel.unlockTask(1)
        assertEquals(listOf(2, 0, 0, 0), viewModel.statuses())

        // Both argument values count a spin; four spins leave 30 - 4 = 26.
        viewModel.onAdDismissed(true)
        viewModel.onAdDismissed(false)
        assertEquals(listOf(2, 1, 1, 0), viewModel.statuses())
        viewModel.onAdDismissed(false)
        assertEquals(listOf(2, 1, 1, 1), viewModel.statuses())
        assertEquals(26, viewModel.increaseTimes.value)
    }

    @Test
    fun aNewDayStartsWithAllSpinsAgain() {
        // Yesterday's spins were all used
        val yesterday = (TimeSync.elapsedMillis().startOfDay() - 1).startOfDay()
        // One millisecond before today's start falls in yesterday, whose start ends the key; the 0
        // spins stored there must not carry into today.
        PrefsHolder.get().putInt(ObfuscatedStrings.StringDecoder.decode("", "") + yesterday, 0)

        assertEquals(30, RewardViewModel(app).increaseTimes.value)
    }
}
