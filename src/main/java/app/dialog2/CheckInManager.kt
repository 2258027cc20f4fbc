/*
 * Keeps each check-in fact as a separate preference value and works out everything else when
 * asked: the first-open day, the comma-separated list of days checked in, the last check-in day
 * with its streak, today's remaining count with the day it belongs to, and the reward total. Days
 * are compared as the start-of-day millisecond values from today() and yesterday(). markCheckedIn
 * should run before the day number is read, since an unset first day counts as today. Both
 * check-in paths end in countCheckIn, which spends today's count and moves the streak.
 */
package app.dialog2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.permission.startOfDay
import app.prefs.PrefsHolder
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The state of the 7-day check-in (SignInActivity and its dialogs), kept in the app's preferences.
 *
 * The seven days count from the day the check-in was first opened ([markCheckedIn]): the Nth day since then is day N.
 * A day is checked in once, after its reward ad, by [useOneCount] (the check-in button) or [appendDay] (a day's card);
 * once today is checked in, no further check-in ad is shown today ([isProtectActive]). Each check-in adds the day's
 * reward to the progress towards 100 元 (amounts in units of 0.01 元). Check-ins on consecutive days make the streak;
 * a day missed breaks it.
 */
object CheckInManager {

    /**
     * Preference keys; renaming one loses the value saved under the old key.
     */
    private const val KEY_START_DAY = "check_in_start_day"
    private const val KEY_DAYS = "check_in_days"
    private const val KEY_LAST_DAY = "check_in_last_day"
    private const val KEY_STREAK = "check_in_streak"
    private const val KEY_COUNT = "check_in_count"
    private const val KEY_COUNT_DAY = "check_in_count_day"
    private const val KEY_POINTS = "check_in_points"

    /**
     * Days beyond this still move the count and streak but are not stored as days.
     */
    private const val CYCLE_DAYS = 7

    /** Check-ins a day allows. */
    private const val DAILY_COUNT = 1

    /** The progress the check-in starts from (79.90 元). */
    private const val START_POINTS = 7990L

    /** The reward of the 1st … 7th check-in, which brings the progress from 79.90 元 to 100 元. */
    private val REWARD_POINTS = intArrayOf(500, 400, 300, 300, 200, 200, 110)

    /**
     * One day in milliseconds, the divisor for day counts.
     */
    private val DAY_MILLIS = TimeUnit.DAYS.toMillis(1)

    /**
     * Read anew on every use rather than cached.
     */
    private val prefs get() = PrefsHolder.get()

    private fun today(): Long = startOfDay(System.currentTimeMillis())

    /**
     * One millisecond before today's start lies in the previous day, so taking its start gives
     * yesterday's start.
     */
    private fun yesterday(): Long = startOfDay(today() - 1)

    /** The first opening of the check-in: its days count from today (a later call keeps the first day). */
    fun markCheckedIn() {
        if (!prefs.contains(KEY_START_DAY)) {
            prefs.putLong(KEY_START_DAY, today())
        }
    }

    /** Days from the first opening of the check-in to today (0 on that day). */
    fun getDaysSinceLastCheckIn(): Int {
        // With no first day stored the default is today, which gives 0 and so day 1.
        val start = prefs.getLong(KEY_START_DAY, today())
        // Rounding rather than truncating absorbs a 23- or 25-hour day around a clock change: 47
        // hours is 1.96 days and rounds to 2.
        return Math.round((today() - start).toDouble() / DAY_MILLIS).toInt()
    }

    /** The days (1 … 7) checked in so far. */
    fun getCheckedInDays(): List<Int> {
        val stored = prefs.getString(KEY_DAYS, "")
        // A missing or empty value means no day is checked in yet.
        if (stored.isNullOrEmpty()) return emptyList()
        // Stored as e.g. "1,2,4" and read back as [1, 2, 4], in the order the days were checked
        // in.
        return stored.split(',').map { it.toInt() }
    }

    /** The days whose reward was claimed, which are the days checked in. */
    fun getClaimedDays(): List<Int> = getCheckedInDays()

    /** Checks in the given day (a day's card, after its ad). */
    fun appendDay(day: Int) {
        val days = getCheckedInDays()
        // A day already in the list is not added twice, yet the check-in below is still counted.
        if (!days.contains(day)) {
            prefs.putString(KEY_DAYS, (days + day).joinToString(","))
        }
        countCheckIn()
    }

    /** Whether today allows another check-in. */
    fun hasRemainingCount(): Boolean = remainingCount() > 0

    /** Checks in today (the check-in button, after its ad). */
    fun useOneCount() {
        // First opened three days ago gives day 4; from day 8 on nothing is appended and only the
        // count and streak move.
        val day = getDaysSinceLastCheckIn() + 1
        if (day in 1..CYCLE_DAYS) {
            appendDay(day)
        } else {
            countCheckIn()
        }
    }

    /** Gives today its check-ins again. */
    fun resetCount() {
        // Writes a full count stamped with today, so remainingCount reads it as today's.
        prefs.putInt(KEY_COUNT, DAILY_COUNT)
        prefs.putLong(KEY_COUNT_DAY, today())
    }

    /** Whether today is checked in: no further check-in ad is shown today. */
    fun isProtectActive(): Boolean = prefs.getLong(KEY_LAST_DAY, 0L) == today()

    /** The days of the seven still to check in. */
    fun getProtectDaysLeft(): Int = CYCLE_DAYS - getCheckedInDays().size

    /** Consecutive days checked in up to today; a streak whose last check-in is older than yesterday is broken. */
    fun getStreakCount(): Int {
        val last = prefs.getLong(KEY_LAST_DAY, 0L)
        // Last check-in today or yesterday keeps the stored streak, e.g. 3; two or more days back
        // reads 0 without changing what is stored.
        return if (last == today() || last == yesterday()) prefs.getInt(KEY_STREAK, 0) else 0
    }

    /**
     * The property's getter would otherwise be getStreakCount on the JVM, clashing with the
     * function above, so it is renamed.
     */
    @get:JvmName("streakCountValue")
    val streakCount: Int
        get() = getStreakCount()

    fun hasStreak(): Boolean = getStreakCount() > 0

    /** The reward of the given check-in (1st, 2nd …), in units of 0.01 元. */
    fun getRewardPoints(day: Int): Int = REWARD_POINTS.getOrElse(day - 1) { 0 }

    /** Adds a reward to the progress and gives the new total. */
    fun addPoints(points: Long): Long {
        // The first call starts from 7990: day 1's 500 gives 8490; the seven rewards sum to 2010,
        // reaching 10000, shown as 100.00.
        val total = prefs.getLong(KEY_POINTS, START_POINTS) + points
        prefs.putLong(KEY_POINTS, total)
        // The total is in the units formatMoney takes: 8490 formats as "84.90", always with a dot
        // because of Locale.US.
        return total
    }

    /** An amount in units of 0.01 元 as yuan with two decimals. */
    fun formatMoney(points: Long): String = String.format(Locale.US, "%.2f", points / 100.0)

    /** The text with the first occurrence of the key in the given colour. */
    fun highlightText(context: Context, @ColorRes colorRes: Int, text: String, key: String): SpannableString {
        val spannable = SpannableString(text)
        val start = text.indexOf(key)
        // An empty key would match at index 0, so it is skipped; a key not found gives -1 and
        // leaves the text plain. Only the first match is coloured.
        if (key.isNotEmpty() && start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                start,
                start + key.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private fun remainingCount(): Int =
        if (prefs.getLong(KEY_COUNT_DAY, 0L) == today()) prefs.getInt(KEY_COUNT, DAILY_COUNT) else DAILY_COUNT

    // Uses up one of today's check-ins and carries the streak on (or starts it again after a day missed).
    private fun countCheckIn() {
        val count = remainingCount()
        // Spends one of today's check-ins and stamps the count with today.
        prefs.putInt(KEY_COUNT, count - 1)
        prefs.putLong(KEY_COUNT_DAY, today())
        val last = prefs.getLong(KEY_LAST_DAY, 0L)
        // Only the first check-in of a day moves the streak: last check-in yesterday with streak 3
        // gives 4; two days back, or never (0), restarts at 1.
        if (last != today()) {
            prefs.putInt(KEY_STREAK, if (last == yesterday()) prefs.getInt(KEY_STREAK, 0) + 1 else 1)
            prefs.putLong(KEY_LAST_DAY, today())
        }
    }
}
