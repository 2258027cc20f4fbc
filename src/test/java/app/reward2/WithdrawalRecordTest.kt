/*
 * Starts a local HTTP server from stubs/data on a free port and points HttpRequest's base URL at
 * it. It then makes a withdrawal as a signed-in user through withdrawAsSignedInUser, and checks
 * that WithdrawalRecordViewModel loads exactly that record. The server is stopped and the property
 * cleared after each test.
 */
package app.reward2

import androidx.core.app.proto.PrePayAll
import androidx.core.app.proto.UserLogin
import app.account.UserManager
import app.permission.AppContextHolder
import http.HttpRequest
import java.nio.file.Paths
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import neo.android.ctscroge.tjb.pumpMainLooper
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

// Issue «Coin wallet and withdrawal»: the withdrawal record list, against the server stand-in of stubs/.
@RunWith(RobolectricTestRunner::class)
class WithdrawalRecordTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back through port().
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
    fun recordListShowsTheWithdrawalTheServerRecorded() {
        // 1000 * 10000 = 10,000,000, the amount both paid and expected back.
        withdrawAsSignedInUser(1000 * 10000)

        val viewModel = WithdrawalRecordViewModel(RuntimeEnvironment.getApplication())
        viewModel.load(1)
        // Pumps the main looper until records is no longer null.
        pumpMainLooper(100) { viewModel.records.value != null }

        assertEquals(listOf(1000 * 10000), viewModel.records.value?.map { it.amount })
    }
}

// Signs a user in on the server stand-in and has it pay out amount through WalletManager, so that the server holds one
// withdrawal record for them.
fun withdrawAsSignedInUser(amount: Int) {
    runBlocking {
        // The server pays only a signed-in user, out of the coins the app reported for them.
        UserManager.loginCoroutine(UserLogin.UserLoginReq.newBuilder().setCode("code-1").build(), null)
        // Loads the user info whose openid the prepay request below carries.
        UserManager.UserInfoLoader(null).fetchUserInfo()
        // Sets the balance to exactly 5000, the amount the report below sends.
        WalletManager.add(5000 - WalletManager.amountFlow.value)
        // The report WalletManager's local-cash report sends (its keys are hidden strings, "" here).
        HttpRequest.request(
            HttpRequest.instance.newParams("").put("", JSONObject().put("", 5000).toString()),
            String::class
        ).first()
        // Fetched before the prepay request is built and sent.
        WalletManager.fetchPaymentPolicy()
        // An empty openid is sent if no user info was loaded.
        val req = PrePayAll.PrePayAllReq.newBuilder()
            .setOpenid(UserManager.userInfoFlow.value?.openid ?: "").setWithdrawalType(1).setAmount(amount).setPayMode(1).build()
        // No listener is passed; the test reads the server's record back instead.
        WalletManager.prePayAllRequest(req, null)
    }
}
