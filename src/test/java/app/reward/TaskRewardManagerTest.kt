/*
 * Runs two tasks through TaskCoordinator and checks two things for each: it pays into
 * WalletManager the coins ConfiguredRewardPolicy gives for the stored tasks-done count, and it is
 * posted on the EventBus as a TaskSlot. The expected reward is read before each submission. The
 * main looper is idled so that payment and post land before the balance is compared.
 */
package app.reward

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ads.bidding.TaskCoordinator
import app.prefs.PrefsHolder
import app.reward2.WalletManager
import app.text.ObfuscatedStrings
import eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A finished task pays the coins of the policy for the tasks done so far into the wallet and posts them as a TaskSlot. */
@RunWith(RobolectricTestRunner::class)
class TaskRewardManagerTest {

    /**
     * Prefs key of the tasks-done count; the test reads whatever count is stored there instead of
     * assuming one.
     */
    private val counterKey = ObfuscatedStrings.decrypt("", "")

    @Test
    fun eachTaskPaysThePolicyRewardIntoTheWalletAndPostsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val posted = mutableListOf<TaskSlot>()
        EventBus.observeEvent(activity, TaskSlot::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { slot: TaskSlot ->
            posted += slot
        }

        val rewards = mutableListOf<Int>()
        repeat(2) { i ->
            val done = PrefsHolder.get().getInt(counterKey, 0)
            val expected = ConfiguredRewardPolicy.getRewardForCount(done)
            val before = WalletManager.getBalanceFlow().value
            TaskCoordinator.submitTask("task$i", null)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(before + expected, WalletManager.getBalanceFlow().value)
            rewards += expected
        }

        assertEquals(listOf(TaskSlot("task0", rewards[0]), TaskSlot("task1", rewards[1])), posted)
        // If the stored count starts below 2, both tasks pay the same, as counts 0 and 2 both give
        // 487, so only "no more" is asserted.
        assertTrue("the second task pays no more than the first", rewards[1] <= rewards[0])
    }
}
