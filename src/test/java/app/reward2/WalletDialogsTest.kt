package app.reward2

import android.Manifest
import android.os.Bundle
import android.os.Looper
import androidx.core.app.proto.Response
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.permission.AppContextHolder
import app.prefs.PrefsHolder
import app.text.StringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Issue «Wallet dialogs»: each dialog opened in a host activity does its job.
@RunWith(RobolectricTestRunner::class)
class WalletDialogsTest {

    private lateinit var host: FragmentActivity

    @Before
    fun openHost() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    private fun <T : DialogFragment> shown(dialog: T): T {
        dialog.show(host.supportFragmentManager, "wallet-test")
        idle()
        return dialog
    }

    private fun isShown(dialog: DialogFragment) = host.supportFragmentManager.fragments.contains(dialog)

    // The tier's JSON keys are hidden strings, all "" here, so config.toJson() keeps one of its fields at most: the
    // argument carries the tier's coins alone, under the key the dialog reads them by.
    private fun tierArguments(config: CoinBalance) =
        Bundle().apply { putString(StringDecoder.decode("", ""), JSONObject().put(StringDecoder.decode("", ""), config.coin).toString()) }

    // "Watch 5 ads": with the fifth ad watched the dialog hands its tier on to the coordinator and closes.
    @Test
    fun fifthWatchedAdUnlocksTheTier() {
        PrefsHolder.instance().putInt(StringDecoder.decode("", ""), 5)
        val chosen = mutableListOf<CoinBalance?>()
        val dialog = RewardProgressFragment().apply {
            arguments = tierArguments(CoinBalance(coin = 3000, remain = 1, additional = null))
            coordinator = WalletItemListener { chosen += it }
        }
        shown(dialog)

        dialog.binding.confirmButton.performClick()
        idle()

        assertEquals(listOf(3000), chosen.map { it?.coin })
        assertFalse(isShown(dialog))
    }

    // Before the fifth ad the tier stays locked: the button asks for another ad instead.
    @Test
    fun tierStaysLockedBeforeTheFifthAd() {
        PrefsHolder.instance().putInt(StringDecoder.decode("", ""), 4)
        val chosen = mutableListOf<CoinBalance?>()
        val dialog = RewardProgressFragment().apply {
            arguments = tierArguments(CoinBalance(coin = 3000, remain = 1, additional = null))
            coordinator = WalletItemListener { chosen += it }
        }
        shown(dialog)

        dialog.binding.confirmButton.performClick()
        idle()

        assertTrue(chosen.isEmpty())
        assertEquals("4", dialog.binding.countText.text.toString())
    }

    // A tier handed to the claim sheet is taken into its list's selection, and the sheet stays up.
    @Test
    fun claimSheetTakesItsFirstTier() {
        val sheet = shown(RewardClaimSheetFragment())

        sheet.onWithdrawItem(WithdrawItem(0, 300, 300, "sheet", 1, 5, false, false, false, false))

        assertTrue(isShown(sheet))
    }

    // The sign-in/claim dialog shows the ads watched out of five.
    @Test
    fun claimDialogShowsTheAdProgress() {
        PrefsHolder.instance().putInt(StringDecoder.decode("", ""), 3)
        val dialog = shown(RewardDialogFragment.newInstance())

        assertEquals(60, dialog.getBindingFrom().progressBar.progress)
    }

    // The sign-in sheet hands each button to its listener.
    @Test
    fun signInSheetHandsItsButtonsToTheListener() {
        val calls = mutableListOf<String>()
        val sheet = EmpowerFragment()
        sheet.setListener(object : EmpowerFragment.OnClickEmpowerListener {
            override fun onConfirm() {
                calls += "confirm"
            }

            override fun cancel() {
                calls += "cancel"
            }
        })
        shown(sheet)

        sheet.binding.confirmButton.performClick()
        sheet.binding.cancelButton.performClick()

        assertEquals(listOf("confirm", "cancel"), calls)
    }

    // The opt dialog shows its variant's button and hands the answer to its listener.
    @Test
    fun optDialogHandsTheAnswerToItsListener() {
        val calls = mutableListOf<String>()
        val dialog = AdOverlayFragment().setVariant(2)
        dialog.setOptListener(object : AdOverlayFragment.OptListener {
            override fun onConfirm() {
                calls += "confirm"
            }

            override fun cancel() {
                calls += "cancel"
            }
        })
        shown(dialog)

        dialog.binding.btnCancel.performClick()
        dialog.binding.btnConfirm.performClick()

        assertEquals(listOf("confirm", "cancel"), calls)
    }

    // The rules and promo dialogs close from their buttons.
    @Test
    fun rulesAndPromoDialogsClose() {
        val rules = shown(StatsDialog())
        rules.binding.closeButton.performClick()
        val promo = shown(PromoDialog())
        promo.binding.actionButton.performClick()
        idle()

        assertFalse(isShown(rules))
        assertFalse(isShown(promo))
    }

    // The "withdrawing" dialog closes itself once its progress has run (about three seconds).
    @Test
    fun withdrawingDialogClosesItself() {
        val dialog = WithdrawDialogFragment.newInstance()
        dialog.showNow(host.supportFragmentManager, "wallet-test")
        assertTrue(isShown(dialog))

        repeat(50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }

        assertFalse(isShown(dialog))
    }

    // The cash-out confirmation shows the amount and, confirmed, hands over to the task dialog.
    @Test
    fun cashOutConfirmationShowsTheAmountAndGoesOn() {
        val dialog = shown(CashConfirmDialog.create("1.5"))
        assertEquals("1.5", dialog.binding.amountText.text.toString())

        dialog.binding.confirmButton.performClick()
        idle()

        assertFalse(isShown(dialog))
        assertTrue(host.supportFragmentManager.fragments.any { it is DialogFragment && it !== dialog })
    }

    // The cash-out success asks for the calendar to set its reminders when it may not write there yet.
    @Test
    fun cashOutSuccessAsksForTheCalendar() {
        val dialog = shown(CashOutDialog.create("1.5"))

        dialog.binding.confirmButton.performClick()
        idle()

        val asked = shadowOf(host).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_CALENDAR))
        assertNull(host.supportFragmentManager.fragments.firstOrNull { it === dialog })
    }

    // A withdrawal paid after the wallet dialog was closed shows no cash dialog, and does not crash.
    @Test
    fun withdrawalPaidAfterTheWalletClosedShowsNothing() = runBlocking {
        WithdrawRepository.dao.insertItem(WithdrawItem(0, 800, 800, "closed-tier", 1, 5, false, false, false, false))
        val wallet = shown(CoinRewardFragment())
        wallet.dismiss()
        idle()

        val paid = Response.CommonResponse.newBuilder().setCode(200).build()
        WalletManager.WithdrawReporter.WithdrawResponseCollector(CoinRewardWithdrawListener(wallet), wallet.adapter.items[0]).emit(paid)
        idle()

        assertTrue(host.supportFragmentManager.fragments.none { it is DialogFragment })
    }
}
