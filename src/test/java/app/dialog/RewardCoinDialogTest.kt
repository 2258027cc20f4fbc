/*
 * Opens RewardCoinDialog with 250 coins, presses the ad button, reports a won bid to it and closes
 * it. It then checks on the event bus that one task slot was posted and that the coin reward was
 * 250 plus that slot's reward. Both observers are registered on the activity before the dialog
 * exists, so no event is missed.
 */
package app.dialog

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ads.bidding.CoinReward
import app.permission.AppContextHolder
import app.reward.TaskSlot
import app.text.ObfuscatedStrings
import eventbus.EventBus
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardCoinDialogTest {

    /**
     * Each step is followed by two seconds of main-looper time, so queued work has run before the
     * next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    @Test
    fun watchingTheRewardAdAddsItsRewardToTheDialogsCoins() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val slots = mutableListOf<TaskSlot>()
        val rewards = mutableListOf<CoinReward>()
        // On the immediate main dispatcher, an event posted on the main thread is collected
        // straight away.
        EventBus.observeEvent(activity, TaskSlot::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { slot: TaskSlot ->
            slots += slot
        }
        EventBus.observeEvent(activity, CoinReward::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { reward: CoinReward ->
            rewards += reward
        }
        // The dialog's argument keys are hidden strings, all "" here: the task position create() also writes would
        // take the coins' place, so the arguments carry the coins alone; the dialog then reads its default position.
        val key = ObfuscatedStrings.StringDecoder.decode("", "")
        val dialog = RewardCoinDialog().apply { arguments = Bundle().apply { putInt(key, 250) } }
        dialog.show(activity.supportFragmentManager, "coin")
        idle()

        // "Watch to double": the button asks for the reward ad; the ad, once watched, reports its bid to the dialog,
        // which hands the task to the coordinator.
        dialog.binding.btnAds.performClick()
        dialog.onBidWon("uuid", 2000, 1, "ad", 10L, 1000L, "request")
        idle()
        // The reward is checked only after the dialog has been closed.
        dialog.binding.imgClose.performClick()
        idle()

        assertEquals(1, slots.size)
        assertEquals(ObfuscatedStrings.StringDecoder.decode("", ""), slots[0].taskPosition)
        // The expected reward uses the posted slot's own reward, so the check holds whatever
        // reward the task carried.
        assertEquals(listOf(CoinReward(250 + slots[0].taskReward)), rewards)
    }
}
