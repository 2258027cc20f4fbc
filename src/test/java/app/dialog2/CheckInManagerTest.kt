/*
 * Moves Robolectric's clock day by day from a fixed morning and checks CheckInManager's streak,
 * its checked-in days and its once-a-day limit. goTo() sets the clock a whole number of days after
 * the first day at the same hour, so each call lands on a distinct calendar day.
 */
package app.dialog2

import android.os.SystemClock
import app.permission.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

// The package is instrumented so that its clock (System.currentTimeMillis) is Robolectric's, which the test sets.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.dialog2"])
class CheckInManagerTest {

    /**
     * The milliseconds are cleared separately, because the six-argument set() leaves them at the
     * current time's value.
     */
    private val firstDay: Long = Calendar.getInstance().apply {
        set(2024, Calendar.MARCH, 4, 10, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    private fun goTo(dayIndex: Int) {
        val time = Calendar.getInstance().apply {
            timeInMillis = firstDay
            // Adding calendar days, rather than 24-hour spans, keeps the hour fixed across a
            // daylight-saving change.
            add(Calendar.DAY_OF_MONTH, dayIndex)
        }.timeInMillis
        SystemClock.setCurrentTimeMillis(time)
    }

    @Test
    fun consecutiveDaysMakeTheStreakAndAMissedDayBreaksIt() {
        goTo(0)
        CheckInManager.markCheckedIn()
        CheckInManager.useOneCount()
        assertEquals(1, CheckInManager.getStreakCount())

        goTo(1)
        // Yesterday's streak lasts into today until today is checked in.
        assertEquals(1, CheckInManager.getStreakCount())
        assertFalse(CheckInManager.isProtectActive())
        CheckInManager.useOneCount()
        assertEquals(2, CheckInManager.getStreakCount())
        // Days are numbered from 1, so goTo(0) and goTo(1) are days 1 and 2.
        assertEquals(listOf(1, 2), CheckInManager.getCheckedInDays())

        // Day 3 is missed: on day 4 the streak is broken, and a check-in starts it again.
        goTo(3)
        // goTo(3) skips day index 2, so by day 4 the streak from days 1 and 2 is gone.
        assertEquals(0, CheckInManager.getStreakCount())
        assertFalse(CheckInManager.hasStreak())
        CheckInManager.useOneCount()
        assertEquals(1, CheckInManager.getStreakCount())
        assertTrue(CheckInManager.hasStreak())
        // The list keeps the earlier days, since a broken streak does not erase them.
        assertEquals(listOf(1, 2, 4), CheckInManager.getCheckedInDays())
    }

    @Test
    fun aDayIsCheckedInOnceAndTheNextDayAllowsItAgain() {
        goTo(0)
        CheckInManager.markCheckedIn()
        // After resetCount the day has its check-in available again.
        CheckInManager.resetCount()
        assertFalse(CheckInManager.isProtectActive())
        assertTrue(CheckInManager.hasRemainingCount())

        CheckInManager.useOneCount()
        // SignInActivity shows no further check-in ad today.
        assertTrue(CheckInManager.isProtectActive())
        // One use spends the day's only count.
        assertFalse(CheckInManager.hasRemainingCount())
        assertEquals(listOf(1), CheckInManager.getClaimedDays())

        goTo(1)
        // The next day lifts the block and restores the count without any reset call.
        assertFalse(CheckInManager.isProtectActive())
        assertTrue(CheckInManager.hasRemainingCount())
    }
}
