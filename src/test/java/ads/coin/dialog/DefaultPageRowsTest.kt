/*
 * Follows home-page rows to the pages they open and checks each page on screen: the check-in page,
 * the menu entry, the wallet with its withdrawal records, and the novice reward dialog. Rows are
 * reached through clickHomeRow, either as the intent it returns, which is built into the opened
 * activity, or by clicking inside a live DefaultPageFragment. Layout checks use assertOnScreen and
 * tapWhereDrawn, and waits use pumpMainLooper. The wallet test serves its requests from a local
 * server, whose base URL it sets as a system property for the test's duration.
 */
package ads.coin.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dialog2.SignInActivity
import app.locationsearch.LocationSearchDialog
import app.ads.bidding.TaskCoordinator
import app.permission.AppContextHolder
import app.reward2.CoinRewardFragment
import app.reward2.RewardHomeActivity
import app.reward2.WalletManager
import app.reward2.WithdrawErrorListener
import app.reward2.WithdrawResult
import app.reward2.WithdrawalRecordActivity
import app.reward2.withdrawAsSignedInUser
import http.HttpRequest
import com.app.mobile.ui.core.FragmentHostActivity
import neo.android.ctscroge.tjb.R
import neo.android.ctscroge.tjb.main.MainActivity
import neo.android.ctscroge.tjb.pumpMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.nio.file.Paths

// The home page's rows open the pages that nothing else opens.
@RunWith(RobolectricTestRunner::class)
class DefaultPageRowsTest {

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun theCheckInRowOpensTheCheckInPageWithItsRuleButtonAndABackButtonThatClosesIt() {
        val opened = clickHomeRow(com.app.mobile.ui.core.R.string.home_row_check_in)
        // The intent must name SignInActivity before it is built, so the row's target is checked
        // apart from the page itself.
        assertEquals(SignInActivity::class.java.name, opened.component!!.className)
        val page = Robolectric.buildActivity(SignInActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertOnScreen(page.binding.btnRule)
        tapWhereDrawn(page.binding.ivBack)
        assertTrue(page.isFinishing)
    }

    @Test
    fun theMenuRowShowsItsEntryWhichOpensTheSpeedTest() {
        // Runs at the default qualifiers, unlike the other tests here, and takes the row label
        // from the app's own R rather than the core module's.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, clickHomeRow(R.string.stringItem040)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val entry = host.findViewById<TextView>(com.app.mobile.ui.core.R.id.searchEntry)
        // Shown with a nonzero width and text, so the entry is laid out and not merely present in
        // the hierarchy.
        assertTrue(entry.isShown && entry.width > 0 && entry.text.isNotEmpty())
        entry.performClick()
        // The click starts LocationSearchDialog as an activity, read back as the next intent the
        // host started.
        assertEquals(LocationSearchDialog::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun theWalletRowOpensTheWalletWithItsMessagesTiersRewardAndCollectButtonsAndItsRecordList() {
        // Serves the files under stubs/data on the port it reports through port(); the finally
        // block stops it and clears the base URL property even when an assertion fails.
        val server = StandInServer.start(0, Paths.get("stubs/data"))
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
        try {
            val wallet = Robolectric.buildActivity(RewardHomeActivity::class.java, clickHomeRow(com.app.mobile.ui.core.R.string.home_row_wallet)).setup().get()
            pumpMainLooper(100) { wallet.binding.recyclerView.childCount > 0 }
            // Every item of the adapter has a child view, so the whole list is laid out at once.
            assertEquals(wallet.adapter.items.size, wallet.binding.recyclerView.childCount)

            // The flipper flips through its messages, one at a time at the height of one line.
            val flipper = wallet.binding.flipper
            val message = (flipper.currentView as ViewGroup).getChildAt(0) as TextView
            assertTrue(flipper.adapter.count > 0 && flipper.isFlipping && message.text.isNotEmpty())
            assertOnScreen(flipper)
            // Equal heights mean exactly one message line is visible at a time.
            assertEquals(message.height, flipper.height)

            // A tier the balance does not reach is selected by a tap; the reward icon and the collect button each ask
            // for the reward ad under the loading dialog, which closes again as the ad answers failed here.
            tapTierTheBalanceDoesNotReach(wallet.binding.recyclerView, wallet.adapter)
            // The list is taken before the taps and read after them, so it collects the fragments
            // the taps start.
            val started = fragmentsStartedBy(wallet)
            for (button in listOf(wallet.binding.rewardIcon, wallet.binding.collectButton)) {
                tapWhereDrawn(button)
                // Each tap waits for the loading dialog to close before the next tap, so both taps
                // start baseDialog again and the list holds it twice.
                pumpMainLooper(100) { !wallet.baseDialog.isAdded }
            }
            assertEquals(listOf<Fragment>(wallet.baseDialog, wallet.baseDialog), started)
            assertTrue(!wallet.baseDialog.isAdded && !wallet.isFinishing)

            // The record entry shows its word and opens the record list: a row for each record the server returns, all
            // on screen at once, with its status in a colour given as a hidden string. The second withdrawal is the app's
            // own request to withdraw all, which names the app by its label.
            withdrawAsSignedInUser(1000 * 10000)
            // withdrawAsSignedInUser was given 1000 * 10000, that is 10,000,000; results collects
            // each code the withdraw-all request reports.
            val results = ArrayList<WithdrawResult>()
            WalletManager.add(TaskCoordinator.scale.toInt())
            // Even a successful withdrawal reaches onWithdrawError, with SUCCESS as its code,
            // which is what the assertion below expects.
            WalletManager.requestWithdrawAll(object : WithdrawErrorListener {
                override fun onWithdrawError(withdrawErrorCode: WithdrawResult, msg: String) {
                    results += withdrawErrorCode
                }
            })
            pumpMainLooper(100) { results.isNotEmpty() }
            assertEquals(listOf(WithdrawResult.SUCCESS), results)
            assertTrue(wallet.binding.withdrawButton.text.isNotEmpty())
            tapWhereDrawn(wallet.binding.withdrawButton)
            // The record page is built from the intent that the withdraw tap started.
            val records = Robolectric.buildActivity(WithdrawalRecordActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
            pumpMainLooper(100) { records.viewModel.records.value != null && records.binding.recyclerView.childCount > 0 }
            // Two records come from the server, and both are drawn as rows at once; the first
            // row's status reads the success string.
            assertEquals(2, records.viewModel.records.value!!.size)
            val rows = (0 until records.binding.recyclerView.childCount).map { records.binding.recyclerView.getChildAt(it) }
            assertEquals(2, rows.size)
            rows.forEach(::assertOnScreen)
            val status = rows[0].findViewById<TextView>(com.app.mobile.ui.core.R.id.statusText)
            assertEquals(records.getString(com.app.mobile.ui.core.R.string.success), status.text.toString())
            assertNotNull(records.binding.backButton.drawable)
            tapWhereDrawn(records.binding.backButton)
            assertTrue(records.isFinishing)
        } finally {
            server.stop()
            System.clearProperty(HttpRequest.BASE_URL_PROPERTY)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun theNoviceRewardRowOpensTheTierDialogWhoseClaimAsksForTheAdAndWhoseCloseButtonClosesIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<DefaultPageFragment>().first()
        // This overload clicks the row inside the live home fragment, and
        // executePendingTransactions adds the dialog that the click shows before the dialog is
        // looked up.
        clickHomeRow(home, com.app.mobile.ui.core.R.string.home_row_novice_reward)
        main.supportFragmentManager.executePendingTransactions()
        // No show mode is set here, so getNoviceDialog picks the tier dialog.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<CoinRewardFragment>().single()
        pumpMainLooper(100) { dialog.binding.recyclerView.childCount > 0 }
        assertOnScreen(dialog.binding.amountText)
        assertTrue(dialog.binding.amountText.text.isNotEmpty())

        // A tier the balance does not reach: the claim asks for the reward ad under the host's loading dialog; the ad
        // answers failed here (no ad strategy), so the loading dialog closes and the tier dialog stays.
        tapTierTheBalanceDoesNotReach(dialog.binding.recyclerView, dialog.adapter)
        val started = fragmentsStartedBy(main)
        tapWhereDrawn(dialog.binding.withdrawButton)
        pumpMainLooper(100) { !main.baseDialog.isAdded }
        // One tap starts one loading dialog, and the tier dialog itself stays added.
        assertEquals(listOf<Fragment>(main.baseDialog), started)
        assertTrue(!main.baseDialog.isAdded && dialog.isAdded)

        tapWhereDrawn(dialog.binding.closeButton)
        // Runs the pending removal at once, so isAdded reflects the close.
        main.supportFragmentManager.executePendingTransactions()
        assertTrue(!dialog.isAdded)
    }
}
