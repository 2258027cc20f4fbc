/*
 * Opens the flop and prize-wheel games from their home rows and plays them on a paused
 * choreographer, advancing the main looper in 16 ms frames with play. Each game ends in a
 * RewardDialog. collectCoins pays one out by tapping its claim button, reporting the ad's result
 * through onBidWon, and closing the coin dialog that follows. setUp and tearDown set and clear the
 * window-visibility system property around every test.
 */
package ads.coin.dialog

import DraleTro.RowBinding
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseBindingDialog
import app.dialog.RewardDialog
import app.flop.FlopFragment
import app.json2.TimeSync
import app.permission.AppContextHolder
import app.permission.startOfDay
import app.prefs.PrefsHolder
import app.text.StringDecoder
import com.app.mobile.ui.core.FragmentHostActivity
import com.app.mobile.ui.core.R
import com.app.mobile.ui.flop.FlopActivity
import com.app.mobile.ui.pwheel.SpinWheelFragment
import databinding.FlopItemBinding
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import com.app.mobile.ui.pwheel.R as WheelR

// The games open from their home rows and play to what they grant, on a 1080×2220 screen.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class DefaultPageGameRowsTest {

    @Before
    fun setUp() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        // The host as a device runs the games (see the README): the choreographer paused, so that the games' endless
        // animations get a frame only as the clock moves, and windows shown, so that the wheel's Lottie plays.
        ShadowChoreographer.setPaused(true)
        // Cleared again in tearDown, so the property does not carry over into later tests in the
        // same JVM.
        System.setProperty(WINDOWS_VISIBLE, "true")
    }

    @After
    fun tearDown() {
        System.clearProperty(WINDOWS_VISIBLE)
    }

    // Runs the screen as a display does: a frame every 16 ms.
    private fun play(millis: Long) = repeat((millis / 16).toInt()) {
        // millis / 16 is integer division, so play(1000) runs 62 frames (992 ms), play(500) runs
        // 31, and play(16) runs exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    // The reward dialog pays out: a tap where its claim button is drawn asks for the ad, which is watched (the ad's
    // report stands in for the SDK's), then the coin dialog that this opens is closed.
    private fun collectCoins(activity: FragmentActivity, dialog: RewardDialog) {
        tapWhereDrawn(dialog.binding.claimButton)
        // Checks that the tap took effect: the claim button stops being clickable once it has
        // asked for the ad.
        assertFalse(dialog.binding.claimButton.isClickable)
        // Calls the dialog's onBidWon directly with fixed values; this is the callback that a
        // shown ad's close reaches in AdFlyweightShowTest.
        dialog.onBidWon("uuid", 2000, 1, "ad", 10L, 1000L, "request")
        play(1000)
        // single() fails unless exactly one BaseBindingDialog is open on the activity, namely the
        // coin dialog the payout opened.
        activity.supportFragmentManager.fragments.filterIsInstance<BaseBindingDialog<*>>().single()
            .dismissAllowingStateLoss()
        play(1000)
    }

    @Test
    fun theFlopRowFlipsCardsUpToTheDailyLimitEachFlipWithItsCoinDialog() {
        // Two flips are left today
        PrefsHolder.prefs().putInt(StringDecoder.decode("", "") + TimeSync.elapsedMillis().startOfDay(), 2)
        // The count stored above is keyed by the start of the current day taken from
        // TimeSync.elapsedMillis, so it sets the flips left for today only.
        val activity = Robolectric.buildActivity(FlopActivity::class.java, clickHomeRow(R.string.home_row_flop))
            .setup().get()
        val flop = activity.supportFragmentManager.fragments.single() as FlopFragment
        play(500)
        val cards = flop.binding.recyclerView
        // A flipped card is one whose image is disabled; the list holds those cards' positions
        // among the recycler's children.
        fun flipped() = (0 until cards.childCount).filter { !FlopItemBinding.bind(cards.getChildAt(it)).image.isEnabled }

        // The first prize dialog shows its claim and close buttons; closed, it earns nothing, so no card flips next.
        FlopItemBinding.bind(cards.getChildAt(3)).image.performClick()
        play(3000)
        val prize = flop.childFragmentManager.fragments.single() as RewardDialog
        assertOnScreen(prize.binding.claimButton)
        tapWhereDrawn(prize.binding.closeButton)
        play(1000)
        assertEquals(emptyList<Any>(), flop.childFragmentManager.fragments)
        assertEquals(listOf(3), flipped())

        FlopItemBinding.bind(cards.getChildAt(4)).image.performClick()
        play(3000)
        // Two flips were left and both are now used, so the counter reads 0 before the second
        // prize is collected.
        assertEquals("0", flop.binding.countText.text.toString())
        collectCoins(activity, flop.childFragmentManager.fragments.single() as RewardDialog)

        // The coins collected, the auto toggle flips the next card after 700 ms, a wait inside launchWhenResumed,
        // whose dispatcher has no delay of its own: it runs on the real clock. Past the limit that flip is refused.
        repeat(30) {
            // Thirty rounds of 50 ms real sleep, 1.5 s in all, each followed by one frame, outlast
            // the 700 ms real-clock wait.
            Thread.sleep(50)
            play(16)
        }
        play(3000)
        // Card 5 is flipped by the auto toggle, yet no prize dialog opens and the counter stays at
        // 0.
        assertEquals(listOf(3, 4, 5), flipped())
        assertEquals(emptyList<Any>(), flop.childFragmentManager.fragments)
        assertEquals("0", flop.binding.countText.text.toString())
    }

    @Test
    fun thePrizeWheelRowSpinsUntilABoxUnlocksAndTheBoxIsClaimedOnce() {
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java, clickHomeRow(R.string.home_row_prize_wheel))
            .setup().get()
        val wheel = activity.supportFragmentManager.fragments.single() as SpinWheelFragment
        play(500)

        // A spin plays the wheel's animation and ends in the prize dialog; closing it counts the spin
        wheel.binding.contentLayout.performClick()
        play(2000)
        (wheel.childFragmentManager.fragments.single() as RewardDialog).binding.closeButton.performClick()
        play(1000)
        // The first row of the wheel's list is the treasure box; after one counted spin its text
        // reads treasure_ready.
        val box = RowBinding.bind(wheel.binding.recyclerView.getChildAt(0))
        assertEquals(activity.getString(WheelR.string.treasure_ready), box.textView.text.toString())

        box.imageView2.performClick()
        play(500)
        collectCoins(activity, wheel.childFragmentManager.fragments.single() as RewardDialog)
        // Binds child 0 afresh after the claim rather than reusing box, so the check reads the row
        // as the list now shows it.
        val claimed = RowBinding.bind(wheel.binding.recyclerView.getChildAt(0))
        assertEquals(activity.getString(WheelR.string.treasure_claimed), claimed.textView.text.toString())
        assertFalse(claimed.imageView2.isEnabled)
    }

    private companion object {
        const val WINDOWS_VISIBLE = "robolectric.areWindowsMarkedVisible"
    }
}
