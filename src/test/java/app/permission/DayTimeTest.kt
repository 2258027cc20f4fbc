/*
 * Checks startOfDay, both as a function and as a Long extension, against local midnight built with
 * Calendar in a zone ahead of UTC.
 */
package app.permission

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DayTimeTest {
    /**
     * Taken when the test instance is created, before the zone is changed.
     */
    private val saved = TimeZone.getDefault()

    /**
     * At UTC+8, local midnight is 16:00 UTC on the day before, so dividing by whole UTC days would
     * land at 08:00 local instead.
     */
    @Before
    fun useZoneAheadOfUtc() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    @After
    fun restoreZone() = TimeZone.setDefault(saved)

    private fun localTime(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long =
        Calendar.getInstance().apply {
            // clear() zeroes the seconds and milliseconds, which set leaves untouched.
            clear()
            set(year, month, day, hour, minute)
        }.timeInMillis

    @Test
    fun afternoonMapsToThatDaysLocalMidnight() {
        val midnight = localTime(2024, Calendar.MARCH, 5, 0, 0)
        assertEquals(midnight, startOfDay(localTime(2024, Calendar.MARCH, 5, 15, 30)))
        assertEquals(midnight, localTime(2024, Calendar.MARCH, 5, 15, 30).startOfDay())
    }

    @Test
    fun midnightMapsToItself() {
        val midnight = localTime(2024, Calendar.MARCH, 5, 0, 0)
        assertEquals(midnight, startOfDay(midnight))
    }
}
