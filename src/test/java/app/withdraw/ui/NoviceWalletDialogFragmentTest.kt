/*
 * Tests the LuckyDrawViewModel wheel and the NoviceWalletDialogFragment built on it. A draw
 * started with startDraw runs on the main looper, so tests move the looper's clock past its four
 * seconds with idleFor and then read selectedIndex against cashItems to see where it stopped: on
 * the requested amount's tier, or on a slot with zero cash when the amount is 0. The dialog test
 * seeds a wallet balance and a coin balance argument, presses confirm, and checks that the dialog
 * stays while the wheel spins and then gives way to one of the withdrawal dialogs.
 */
package app.withdraw.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.reward2.CoinBalance
import app.reward2.WalletManager
import app.reward2.entryToJson
import app.text.StringDecoder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lucky wheel: a draw runs four seconds and stops on a tier, then the withdrawal goes on in the next dialog. */
@RunWith(RobolectricTestRunner::class)
class NoviceWalletDialogFragmentTest {

    /**
     * idleFor advances the paused looper's clock and runs every task that falls due within it, so
     * delayed posts run without real waiting.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    @Test
    fun drawStopsOnTheTierOfTheAmount() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The view model is scoped to a new activity, so each test gets its own instance.
        val viewModel = ViewModelProvider(activity)[LuckyDrawViewModel::class.java]
        var ended = false
        viewModel.startDraw(100, object : app.loading.ActionListener {
            override fun onAction() {
                ended = true
            }
        })
        // Five seconds covers the four-second draw with a second to spare.
        idleFor(5)
        assertTrue(ended)
        // selectedIndex indexes cashItems, so the slot it names must carry the requested amount,
        // 100 here.
        assertEquals(100, viewModel.cashItems.value[viewModel.selectedIndex.value].cashNum)
    }

    @Test
    fun drawWithoutAnAmountStopsOnAnEmptySlot() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[LuckyDrawViewModel::class.java]
        // The empty slot is picked at random: enough draws that a wrong pick comes up.
        repeat(30) {
            // Every round reuses the same view model, so a draw must also work after an earlier
            // one has ended.
            viewModel.startDraw(0, object : app.loading.ActionListener {
                override fun onAction() {}
            })
            idleFor(5)
            assertEquals(0, viewModel.cashItems.value[viewModel.selectedIndex.value].cashNum)
        }
    }

    @Test
    fun confirmSpinsTheWheelThenHandsOverToTheNextDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The balance is set before the dialog exists so it is there when the dialog reads it.
        WalletManager.getBalanceFlow().value = 100_000
        val dialog = NoviceWalletDialogFragment().apply {
            arguments = Bundle().apply {
                // The coin balance travels as JSON text built by entryToJson, stored under the
                // StringDecoder key.
                putString(StringDecoder.decode("", ""), entryToJson(CoinBalance(coin = 3000, remain = 1, additional = null)).toString())
            }
        }
        // showNow commits at once, so the dialog's binding is ready for the click below.
        dialog.showNow(activity.supportFragmentManager, "wheel")
        idleFor(1)

        dialog.binding.confirmButton.performClick()
        // Two seconds into the four-second spin, the dialog must still be attached.
        idleFor(2)
        assertTrue("still spinning", dialog.isAdded)
        // With six seconds passed in all, the spin has ended and the hand-over is under way.
        idleFor(4)
        // The hand-over waits 500 ms inside launchWhenResumed, whose dispatcher has no delay of its own: that wait runs
        // on the real clock, not on the looper's.
        repeat(30) {
            // Thirty rounds of 50 ms give about 1.5 s of real time, three times the 500 ms wait,
            // and the looper is drained after each sleep so resumed work runs.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val shown = activity.supportFragmentManager.fragments
        assertTrue("wheel closed", dialog !in shown)
        // Any one of the three dialog types counts as the next step.
        assertTrue("next step shown", shown.any { it is WithdrawDialog || it is WithdrawDialogFragment || it is AnimatedDialog })
    }
}
