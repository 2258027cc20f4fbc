package ads.coin.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.SignInActivity
import app.locationsearch.LocationSearchDialog
import app.permission.AppContextHolder
import app.reward2.CoinRewardFragment
import app.reward2.RewardHomeActivity
import app.reward2.WalletManager
import app.reward2.WithdrawalRecordActivity
import com.app.mobile.ui.core.FragmentHostActivity
import neo.android.ctscroge.tjb.R
import neo.android.ctscroge.tjb.main.MainActivity
import neo.android.ctscroge.tjb.pumpMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

// The home page's rows open the pages that nothing else opens.
@RunWith(RobolectricTestRunner::class)
class DefaultPageRowsTest {

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    @Test
    fun theCheckInRowOpensTheCheckInPage() {
        val opened = clickHomeRow(com.app.mobile.ui.core.R.string.home_row_check_in)
        assertEquals(SignInActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun theMenuRowShowsItsEntryWhichOpensTheSpeedTest() {
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, clickHomeRow(R.string.stringItem040)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val entry = host.findViewById<TextView>(com.app.mobile.ui.core.R.id.searchEntry)
        assertTrue(entry.isShown && entry.width > 0 && entry.text.isNotEmpty())
        entry.performClick()
        assertEquals(LocationSearchDialog::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun theWalletRowOpensTheWalletWithItsTiersWhoseRewardAdFailsAndItsRecordEntry() {
        val wallet = Robolectric.buildActivity(RewardHomeActivity::class.java, clickHomeRow(com.app.mobile.ui.core.R.string.home_row_wallet)).setup().get()
        pumpMainLooper(100) { wallet.adapter.items.isNotEmpty() }
        val tiers = wallet.binding.recyclerView
        tiers.measure(0, 0)
        tiers.layout(0, 0, 1080, 1920)
        assertEquals(wallet.adapter.items.size, tiers.childCount)

        // Tapping a tier the balance does not reach selects it; the reward button then asks for the reward ad, which
        // answers failed here (no ad strategy), so the loading dialog closes again.
        val tier = wallet.adapter.items.indexOfFirst { !it.novice && !it.fakeNovice && WalletManager.amountFlow.value < it.cash }
        val tap = tiers.getChildAt(tier).findViewById<View>(com.app.mobile.ui.core.R.id.container)
        assertTrue(tap.height > 0)
        tap.performClick()
        assertEquals(tier, wallet.adapter.selectedPosition)
        wallet.binding.rewardIcon.performClick()
        wallet.supportFragmentManager.executePendingTransactions()
        assertTrue(wallet.baseDialog.isAdded)
        pumpMainLooper(100) { !wallet.baseDialog.isAdded }
        assertTrue(!wallet.baseDialog.isAdded && !wallet.isFinishing)

        wallet.binding.withdrawButton.performClick()
        assertEquals(WithdrawalRecordActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun theNoviceRewardRowOpensTheTierDialogWhoseClaimAsksForTheAdAndWhoseCloseButtonClosesIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<DefaultPageFragment>().first()
        clickHomeRow(home, com.app.mobile.ui.core.R.string.home_row_novice_reward)
        main.supportFragmentManager.executePendingTransactions()
        // No show mode is set here, so getNoviceDialog picks the tier dialog.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<CoinRewardFragment>().single()
        pumpMainLooper(100) { dialog.binding.recyclerView.childCount > 0 }
        assertOnScreen(dialog.binding.amountText)
        assertTrue(dialog.binding.amountText.text.isNotEmpty())

        // A tier the balance does not reach: the claim asks for the reward ad under the host's loading dialog; the ad
        // answers failed here (no ad strategy), so the loading dialog closes and the tier dialog stays.
        val tier = dialog.adapter.items.indexOfLast { !it.novice && !it.fakeNovice && WalletManager.amountFlow.value < it.cash }
        tapWhereDrawn(dialog.binding.recyclerView.getChildAt(tier).findViewById(com.app.mobile.ui.core.R.id.container))
        assertEquals(tier, dialog.adapter.selectedPosition)
        val started = ArrayList<Fragment>()
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { started += f }
        }, false)
        tapWhereDrawn(dialog.binding.withdrawButton)
        pumpMainLooper(100) { !main.baseDialog.isAdded }
        assertEquals(listOf<Fragment>(main.baseDialog), started)
        assertTrue(!main.baseDialog.isAdded && dialog.isAdded)

        tapWhereDrawn(dialog.binding.closeButton)
        main.supportFragmentManager.executePendingTransactions()
        assertTrue(!dialog.isAdded)
    }
}
