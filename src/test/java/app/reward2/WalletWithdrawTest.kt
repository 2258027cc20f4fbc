/*
 * Checks WalletManager's withdrawal replies, the tier rows in WithdrawRepository, the ladder rules
 * of WithdrawViewModel and the ad count. Each balance test first sets WalletManager to an exact
 * amount. It then feeds a built reply to a WithdrawResponseCollector and reads the codes Results
 * gathered, the balance and the database. Database reads run on Dispatchers.IO, and are polled
 * where a deletion may finish later.
 */
package app.reward2

import androidx.core.app.proto.Response
import app.permission.AppContextHolder
import app.prefs.PrefsHolder
import app.text.StringDecoder
import http.HttpRequest
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Issue «Coin wallet and withdrawal»: what a withdrawal reply does to the balance and the tiers, and the tier rules.
@RunWith(RobolectricTestRunner::class)
class WalletWithdrawTest {

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    /**
     * A tier whose visible cash equals its cash, with weight 1 and five required ads; only novice
     * varies.
     */
    private fun tier(flag: String, cash: Int, novice: Boolean) = WithdrawItem(
        id = 0, cash = cash, cashVisible = cash, flag = flag, weight = 1, needViewCount = 5,
        novice = novice, huge = false, pending = false, fakeNovice = false
    )

    /**
     * Records every result code in call order, so a test can check there was exactly one.
     */
    private class Results : WithdrawItemListener2 {
        val codes = mutableListOf<WithdrawResult>()
        override fun onWithdrawResult(withdrawErrorCode: WithdrawResult, withdrawItemData: WithdrawItem) {
            codes += withdrawErrorCode
        }
    }

    private fun reply(code: Int) = Response.CommonResponse.newBuilder().setCode(code).setMsg("m").build()

    // The tiers the grid shows come from the database under one name per column.
    @Test
    fun tiersWrittenToTheDatabaseComeBackWithTheirColumns() = runBlocking {
        WithdrawRepository.dao.insertItem(tier("grid-1", 500, novice = false))
        // Like the app, read the blocking queries off the main thread (Room refuses them on it).
        val read = withContext(Dispatchers.IO) { WithdrawRepository.instance.getDao().getItemsByKey("grid-1") }.single()
        assertEquals(500, read.cash)
        assertEquals(5, read.needViewCount)
        assertEquals(false, read.novice)
    }

    // A paid withdrawal lowers the balance by the tier's cash; the novice tier is withdrawn once: it is gone after.
    @Test
    fun paidNoviceTierLowersTheBalanceAndIsWithdrawnOnce() = runBlocking {
        WithdrawRepository.dao.insertItem(tier("novice-1", 30, novice = true))
        // Read back so the collector gets the row as the database stored it.
        val novice = withContext(Dispatchers.IO) { WithdrawRepository.dao.getItemsByFlag("novice-1") }.single()
        // Adds the difference to 100, so the balance is exactly 100 whatever it was: at 40 it adds
        // 60.
        WalletManager.add(100 - WalletManager.amountFlow.value)
        val results = Results()

        WalletManager.WithdrawReporter.WithdrawResponseCollector(results, novice).emit(reply(200))

        assertEquals(listOf(WithdrawResult.SUCCESS), results.codes)
        // 100 less the tier's cash of 30.
        assertEquals(70, WalletManager.amountFlow.value)
        // Removal of the tier may finish after emit returns, so the row is polled every 20 ms;
        // withTimeout fails the test after 5 s.
        withTimeout(5_000) {
            while (withContext(Dispatchers.IO) { WithdrawRepository.dao.getItemsByFlag("novice-1") }.isNotEmpty()) delay(20)
        }
    }

    // A refused withdrawal tells the caller and leaves the balance as it was.
    @Test
    fun refusedWithdrawalKeepsTheBalance() = runBlocking {
        WalletManager.add(100 - WalletManager.amountFlow.value)
        val results = Results()

        // This tier was never inserted; the reply alone decides the result.
        WalletManager.WithdrawReporter.WithdrawResponseCollector(results, tier("big-1", 5000, novice = false))
            .emit(reply(600001))

        assertEquals(listOf(WithdrawResult.FAILED), results.codes)
        assertEquals(100, WalletManager.amountFlow.value)
    }

    // With no tiers from the server there is no first tier, and a tier request that cannot reach the server says so.
    @Test
    fun noTiersAndAnUnreachableServerAreReportedAsSuch() = runBlocking {
        // Saved so the finally block can put the tiers back.
        val configs = WalletManager.getWithdrawConfigs()
        // Binds an ephemeral loopback port, reads it and closes the socket, so requests to that
        // port are refused.
        val port = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { it.localPort }
        // setProperty returns the earlier value, which is restored below, or cleared if there was
        // none.
        val url = System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
        try {
            WalletManager.setWithdrawConfigs(emptyList())
            assertNull(WalletManager.getFirstConfig())

            val calls = mutableListOf<String>()
            WalletManager.fetchPaymentPolicy(object : ResultListener {
                override fun onSuccess() {
                    calls += "success"
                }

                override fun onFailed() {
                    calls += "failed"
                }
            })
            // No wait is needed: the callback has run by the time fetchPaymentPolicy returns.
            assertEquals(listOf("failed"), calls)
        } finally {
            WalletManager.setWithdrawConfigs(configs)
            if (url == null) System.clearProperty(HttpRequest.BASE_URL_PROPERTY) else System.setProperty(HttpRequest.BASE_URL_PROPERTY, url)
        }
    }

    // The ladder refuses a tier over the balance, and one whose ads have not been watched yet.
    @Test
    fun ladderRefusesATierOverTheBalanceOrBeforeItsAds() {
        val viewModel = WithdrawViewModel(RuntimeEnvironment.getApplication())
        // Balance 1000 and ad count 0, so each refusal below has a single cause.
        WalletManager.add(1000 - WalletManager.amountFlow.value)
        AdCountStore.setAdCount(0)
        val reasons = mutableListOf<WithdrawResult>()
        val listener = object : WalletItemErrorListener {
            override fun onWithdrawFailed(withdrawErrorCode: WithdrawResult, walletItemData: CoinBalance) {
                reasons += withdrawErrorCode
            }
        }
        val task = WithdrawTask("t-1", 0, 3, 1, 1, true)

        // 1001 is one over the balance; only COIN_DISCONTENT is reported for it, though its ads
        // are not watched either.
        viewModel.withdraw(CoinBalance(coin = 1001, remain = 1, additional = task), listener)
        // 500 fits the balance, which leaves the unwatched ads as the reason.
        viewModel.withdraw(CoinBalance(coin = 500, remain = 1, additional = task), listener)

        assertEquals(listOf(WithdrawResult.COIN_DISCONTENT, WithdrawResult.VIEW_COUNT_DISCONTENT), reasons)
    }

    // The ad count the "watch 5 ads" rule reads grows with each finished task and the hourly reset takes 5 off.
    @Test
    fun finishedTasksRaiseTheAdCountAndTheResetTakesFiveOff() {
        PrefsHolder.instance().putInt(StringDecoder.decode("", ""), 3)
        TaskPositionCallback.invoke(app.reward.TaskSlot("slot", 10))
        TaskPositionCallback.invoke(app.reward.TaskSlot("slot", 10))
        // 3 stored plus one per TaskSlot gives 3 + 2 = 5, whatever the slot's 10 coins.
        assertEquals(5, WalletManager.adCount)

        WalletManager.decrementAdCount()

        // 5 - 5 = 0.
        assertEquals(0, WalletManager.getAdCount())
    }
}
