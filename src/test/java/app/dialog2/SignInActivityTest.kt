/*
 * Moves the clock a whole day at a time from a fixed morning start, sets check-in state through
 * CheckInManager and opens SignInActivity to read what its views show. The tests cover the streak
 * text, the back press with and without a streak, the reward dialog's running total over two
 * showings and a recreate, and a refresh that dims a day checked in after the list was drawn.
 */
package app.dialog2

import android.os.Looper
import android.os.SystemClock
import android.view.View
import app.permission.AppContextHolder
import com.app.mobile.ui.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Calendar

// The check-in page as it opens again on the next day: the streak kept, and back with a streak asks to stay.
// Its reward dialog is shown again as the same instance (toggleRuleDialog), so each showing must credit anew.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.dialog2"])
class SignInActivityTest {

    /**
     * A fixed local 10:00 with zero milliseconds; adding whole days keeps every test at the same
     * hour, away from a day boundary.
     */
    private val firstDay: Long = Calendar.getInstance().apply {
        set(2024, Calendar.MARCH, 4, 10, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    /**
     * Sets the shadow clock, and the Long arithmetic keeps the offset from overflowing Int. For
     * example, goTo(1) is firstDay plus 86,400,000 ms.
     */
    private fun goTo(dayIndex: Int) =
        SystemClock.setCurrentTimeMillis(firstDay + dayIndex * 24L * 60 * 60 * 1000)

    @Test
    fun theStreakIsShownWhenThePageOpensAgainAndBackAsksToStay() {
        goTo(0)
        // Day 0 is checked in and one count used, so on day 1 the page shows a streak of 1.
        CheckInManager.markCheckedIn()
        CheckInManager.useOneCount()

        goTo(1)
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            activity.getString(R.string.sign_in_streak_days, "1"),
            activity.binding.tvStreakDays.text.toString()
        )

        // With a streak, back shows VideoCountDialog instead of finishing.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is VideoCountDialog })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backWithoutAStreakLeaves() {
        goTo(0)
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressed()
        // With no check-in made, back finishes the activity at once, without idling.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachCheckInDialogCreditsOnceEvenWhenThePageIsRecreated() {
        goTo(0)
        val page = Robolectric.buildActivity(SignInActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = DurationDialog.newInstance()
        dialog.show(page.get().supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        // The first showing reads 84.90 and the second 88.90 below, so each showing of the same
        // instance credits 4.00.
        assertEquals("84.90", dialog.binding.totalText.text.toString())

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.show(page.get().supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("88.90", dialog.binding.totalText.text.toString())

        // After the recreate the restored dialog must still read 88.90, so restoring it credits
        // nothing.
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = page.get().supportFragmentManager.fragments.filterIsInstance<DurationDialog>().single()
        assertEquals("88.90", restored.binding.totalText.text.toString())
    }

    @Test
    fun aRefreshShowsADayCheckedInSinceTheListWasShown() {
        goTo(0)
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up on every call, since a new layout can bind position 0 to a different view.
        fun firstCard() = activity.binding.rvDays.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card)
        assertEquals(1f, firstCard().alpha)

        // appendDay(1) changes the check-in state after the list was drawn, and refresh is then
        // expected to dim the first card from 1 to 0.5.
        CheckInManager.appendDay(1)
        activity.viewModel.refresh()
        val until = System.currentTimeMillis() + 3_000
        // Loops until the card dims or 3 s pass, sleeping so background work can run and advancing
        // the looper 20 ms each round.
        while (firstCard().alpha == 1f && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            // a frame passes, so the list lays its rows out again
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }

        assertEquals(0.5f, firstCard().alpha)
    }
}
