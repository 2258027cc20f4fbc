/*
 * Drives RewardHomeActivity through Robolectric. Tiers are inserted into WithdrawRepository before
 * the screen opens, the novice withdrawal is checked against the stored ad count, and the back
 * press is checked against TaskCoordinator's zero time.
 */
package app.reward2

import android.os.Looper
import app.ads.bidding.TaskCoordinator
import app.json2.TimeSync
import app.permission.AppContextHolder
import app.permission.startOfDay
import app.prefs.PrefsHolder
import app.remoteconfig.CoordinatedBinding
import app.text.StringDecoder
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Issue «Coin wallet and withdrawal»: the cash-out home (RewardHomeActivity).
@RunWith(RobolectricTestRunner::class)
class RewardHomeActivityTest {

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    /**
     * Each round moves the main looper clock 100 ms and sleeps 20 ms of real time, so background
     * database work can finish and post back; 20 rounds give 2 s of looper time.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    /**
     * setup() takes the activity to resumed; the idle lets the grid fill before the test reads the
     * adapter.
     */
    private fun open() = Robolectric.buildActivity(RewardHomeActivity::class.java).setup().also { idle() }.get()

    // The grid shows the tiers stored in the database, lightest weight first.
    @Test
    fun gridShowsTheTiersFromTheDatabase() = runBlocking {
        // Positional fields follow WithdrawItem's order (id, cash, cashVisible, flag, weight,
        // ...): "home-b" weighs 7 and "home-a" weighs -1, so "home-a" must come first.
        WithdrawRepository.dao.insertItem(WithdrawItem(0, 900, 900, "home-b", 7, 5, false, true, false, false))
        WithdrawRepository.dao.insertItem(WithdrawItem(0, 300, 300, "home-a", -1, 5, false, true, false, false))

        val activity = open()

        val flags = activity.adapter.items.map { it.flag }
        // indexOf gives -1 for a missing flag, so this fails if either tier is absent, not only if
        // the order is wrong.
        assertTrue(flags.indexOf("home-a") in 0 until flags.indexOf("home-b"))
    }

    // The novice tier needs five watched ads: before that a withdrawal opens the "watch 5 ads" dialog instead.
    @Test
    fun noviceTierBeforeFiveAdsOpensTheAdsDialog() = runBlocking {
        WithdrawRepository.dao.insertItem(WithdrawItem(0, 30, 30, "home-novice", -100, 5, true, false, false, false))
        // Ad count of 2 under the prefs key from StringDecoder, below the tier's needViewCount of
        // 5.
        PrefsHolder.instance().putInt(StringDecoder.decode("", ""), 2)
        val activity = open()
        activity.adapter.selectedPosition = activity.adapter.items.indexOfFirst { it.flag == "home-novice" }

        activity.binding.rewardIcon.performClick()
        idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is CoordinatedBinding<*> })
    }

    // Back shows the retention popup; once its reward ad moved the next one to tomorrow, back closes the wallet.
    @Test
    fun backShowsTheRetentionPopupOnceADay() {
        TaskCoordinator.setZeroTime(0L)
        val first = open()
        first.onBackPressed()
        idle()
        assertTrue(first.supportFragmentManager.fragments.any { it is AdDialogFragment })

        // 86_400_000 ms is one day, so the zero time becomes the start of the next day by
        // TimeSync's clock.
        TaskCoordinator.setZeroTime(startOfDay(TimeSync.elapsedMillis()) + 86_400_000L)
        val second = open()
        second.onBackPressed()
        idle()
        assertEquals(false, second.supportFragmentManager.fragments.any { it is AdDialogFragment })
        assertTrue(second.isFinishing)
    }
}
