package app.reward2

import android.os.Looper
import androidx.core.app.proto.PrePayAll
import app.account.UserManager
import app.permission.AppContextHolder
import http.HttpRequest
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

// Issue «Coin wallet and withdrawal»: the withdrawal record list, against the server stand-in of stubs/.
@RunWith(RobolectricTestRunner::class)
class WithdrawalRecordTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0, Paths.get("stubs/data"))
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(HttpRequest.BASE_URL_PROPERTY)
    }

    @Test
    fun recordListShowsTheWithdrawalTheServerRecorded() = runBlocking {
        WalletManager.add(5000 - WalletManager.amountFlow.value)
        WalletManager.fetchPaymentPolicy()
        val req = PrePayAll.PrePayAllReq.newBuilder()
            .setOpenid(UserManager.userInfoFlow.value?.openid ?: "").setWithdrawalType(1).setAmount(1000 * 10000).setPayMode(1).build()
        WalletManager.prePayAllRequest(req, null)

        val viewModel = WithdrawalRecordViewModel(RuntimeEnvironment.getApplication())
        viewModel.load(1)
        repeat(100) {
            if (viewModel.records.value != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        assertEquals(listOf(1000 * 10000), viewModel.records.value?.map { it.amount })
    }
}
