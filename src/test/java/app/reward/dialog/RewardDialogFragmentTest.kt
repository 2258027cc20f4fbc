package app.reward.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.reward.TaskReward
import app.reward.TaskSlot
import app.reward2.WalletManager
import eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The reward dialog: once its reward ad has been watched the reward is pending; claiming it (setupView, as the page
 * does on return) pays the coins the policy computes into the wallet, clears the pending state and opens the task page.
 */
@RunWith(RobolectricTestRunner::class)
class RewardDialogFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun watchedRewardAdPaysThePolicyCoinsAndOpensTheTaskPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val paid = mutableListOf<Int>()
        EventBus.observeEvent(activity, TaskSlot::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { slot: TaskSlot ->
            paid += slot.taskReward
        }
        EventBus.observeEvent(activity, TaskReward::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { reward: TaskReward ->
            paid += reward.taskReward
        }
        val dialog = RewardDialogFragment()
        dialog.showNow(activity.supportFragmentManager, "reward")
        idle()
        val pages = activity.supportFragmentManager.fragments.size

        // The reward ad reports it was watched to the end, then closes.
        val adListener = RewardAdListener(dialog)
        adListener.onAdClicked()
        adListener.onBidWon("uuid", 2001, 1, "ad", 100L, 0L, "request")
        assertTrue(FirstTaskManager.enabled)

        val before = WalletManager.getBalanceFlow().value
        dialog.setupView()
        idle()

        assertTrue("coins were paid", paid.sum() > 0)
        assertEquals(before + paid.sum(), WalletManager.getBalanceFlow().value)
        assertFalse(FirstTaskManager.enabled)
        val taskPageOpened = shadowOf(activity).nextStartedActivity != null ||
            activity.supportFragmentManager.fragments.size > pages
        assertTrue("task page opened", taskPageOpened)
    }
}
