/*
 * Checks that CounterViewModel starts a day at 30 flips and that each decrement uses one. It also
 * checks that the count survives a new view model and resets on a new day.
 */
package app.flop

import android.app.Application
import app.json2.TimeSync
import app.permission.AppContextHolder
import app.permission.startOfDay
import app.prefs.PrefsHolder
import app.text.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CounterViewModelTest {

    private lateinit var app: Application

    @Before
    fun holdAppContext() {
        app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
    }

    @Test
    fun eachFlipUsesOneOfTodaysFlipsAndTheCountIsKept() {
        val viewModel = CounterViewModel(app)
        assertEquals(30, viewModel.countFlow.value)

        viewModel.decrement()
        viewModel.decrement()

        assertEquals(28, viewModel.countFlow.value)
        // A second instance reading 28 shows the count is stored, not only held in memory.
        assertEquals(28, CounterViewModel(app).countFlow.value)
    }

    @Test
    fun aNewDayStartsWithAllFlipsAgain() {
        // Yesterday's flips were all used
        val yesterday = (TimeSync.elapsedMillis().startOfDay() - 1).startOfDay()
        // Yesterday is the midnight of the instant one millisecond before today's midnight. A 0
        // stored under the key ending in that value must not carry into today.
        PrefsHolder.prefs().putInt(StringDecoder.decode("", "") + yesterday, 0)

        assertEquals(30, CounterViewModel(app).countFlow.value)
    }
}
