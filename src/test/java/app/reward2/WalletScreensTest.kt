/*
 * Opens RewardAdActivity with a coins intent extra and checks its button label. It checks that
 * taking or closing the screen finishes it and posts a CoinReward on the EventBus. It then checks
 * CoinRewardFragment's tier grid and the texts PromoPopup shows. Each screen is built through
 * setup(), and the main looper is idled after clicks so posts and dismissals settle.
 */
package app.reward2

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.bidding.CoinReward
import app.permission.AppContextHolder
import com.app.mobile.ui.core.R
import eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.Lifecycle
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

// Issue «Coin wallet and withdrawal»: the reward result screen, the wallet dialog and the top popup.
@RunWith(RobolectricTestRunner::class)
class WalletScreensTest {

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    /**
     * Twenty rounds of 100 ms looper time and 20 ms real sleep, 2 s of looper time in all.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    // The extras' keys are hidden strings, all "" here, so an intent holds one of them: the coins, which the screen
    // needs to pay out. (Whether a large reward offers the double, read from a second extra, cannot be carried so.)
    private fun rewardIntent(coins: Int) =
        Intent(RuntimeEnvironment.getApplication(), RewardAdActivity::class.java)
            .putExtra(RewardAdActivity.coinsExtraKey, coins)

    // Opens the reward screen for the coins; what it posts goes to [posted].
    private fun openRewardScreen(coins: Int, posted: MutableList<CoinReward>): RewardAdActivity {
        val screen = Robolectric.buildActivity(RewardAdActivity::class.java, rewardIntent(coins)).setup().get()
        // The observer is tied to the screen's own lifecycle and receives on
        // Dispatchers.Main.immediate, so posts made during the idle land in the list.
        EventBus.observeEvent<CoinReward>(screen, CoinReward::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) {
            posted += it
        }
        return screen
    }

    // A small reward offers to take it, and taking it posts the coins.
    @Test
    fun smallRewardScreenPaysTheCoinsOut() {
        val posted = mutableListOf<CoinReward>()
        val single = openRewardScreen(50, posted)
        // 50 coins gets the single-take label, compared through the string resource rather than
        // literal text.
        assertEquals(single.getString(R.string.Fqqqq737q3F), single.binding.actionButton.text.toString())

        single.binding.actionButton.performClick()
        idle()

        assertTrue(single.isFinishing)
        assertEquals(1, posted.size)
    }

    // On the double offer of a large reward, closing the screen instead still posts the coins.
    @Test
    fun closingTheDoubleOfferStillPaysTheCoinsOut() {
        val posted = mutableListOf<CoinReward>()
        val screen = openRewardScreen(500, posted)
        // updateUi(true) puts the screen on the double offer directly.
        screen.updateUi(true)
        assertEquals(screen.getString(R.string.Dggg1Dg870g), screen.binding.actionButton.text.toString())

        screen.binding.closeButton.performClick()
        idle()

        assertTrue(screen.isFinishing)
        // The posted amount is the 500 passed in, not doubled.
        assertEquals(listOf(500), posted.map { it.coinNum })
    }

    // The wallet dialog shows the tiers from the database in its grid.
    @Test
    fun walletDialogShowsTheTiers() = runBlocking {
        // Weight 3 with huge set; only the flag is checked.
        WithdrawRepository.dao.insertItem(WithdrawItem(0, 800, 800, "dialog-tier", 3, 5, false, true, false, false))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val dialog = CoinRewardFragment()
        dialog.show(host.supportFragmentManager, "wallet")
        idle()

        assertTrue(dialog.adapter.items.any { it.flag == "dialog-tier" })
    }

    // The top popup shows the title and description it is given on the activity.
    @Test
    fun topPopupShowsItsTexts() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The texts are given as string resources; the window is read afterwards from the
        // application shadow's latest popup.
        PromoPopup.show(activity, 0, 0, R.string.text_congratulations, R.string.success, null)
        PromoPopup.showCurrent(activity)
        idle()

        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val texts = mutableListOf<String>()
        // Walks the popup's view tree depth-first and collects every TextView's text, so the check
        // holds however the layout nests them.
        fun collect(view: android.view.View) {
            if (view is TextView) texts += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(popup.contentView)
        // containsAll lets other texts appear beside the two.
        assertTrue(texts.containsAll(listOf(activity.getString(R.string.text_congratulations), activity.getString(R.string.success))))
    }
}
