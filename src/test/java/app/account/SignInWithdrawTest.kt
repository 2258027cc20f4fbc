/*
 * Integration test of sign-in and withdrawal against StandInServer on a local port, reached
 * through HttpRequest's base URL property. The test signs in, fetches the openid and sets a
 * balance of 5000 coins. It then sends two withdrawal requests through
 * WalletManager.prePayAllRequest and collects each result in order through a
 * WithdrawErrorListener. It expects the 3000-coin withdrawal to succeed, the 5000-coin one to fail
 * with a "not enough coins" message, and the withdrawal record to list only the first.
 */
package app.account

import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.PrePayAll
import androidx.core.app.proto.Response
import androidx.core.app.proto.UserLogin
import androidx.core.app.proto.WithdrawalRecordOuterClass
import app.json.RequestSigner
import app.permission.AppContextHolder
import app.remoteconfig.ClassReferences
import app.remoteconfig.ResponseFlowBuilder
import app.reward2.WalletManager
import app.reward2.WithdrawErrorListener
import app.reward2.WithdrawResult
import http.HttpRequest
import java.nio.file.Paths
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

// Drives the app's calls against the server stand-in of stubs/ (its data in stubs/data).
@RunWith(RobolectricTestRunner::class)
class SignInWithdrawTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0, Paths.get("stubs/data"))
        // HttpRequest reads this property for every request in the test; stopServer clears it so
        // later tests use the default.
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(HttpRequest.BASE_URL_PROPERTY)
    }

    @Test
    fun signedInUserWithdrawsOnceAndAnOverdrawIsRefused() = runBlocking {
        UserManager.loginCoroutine(UserLogin.UserLoginReq.newBuilder().setCode("code-1").build(), null)

        var info: GetUinfo.GetUserInfoResp? = null
        UserManager.UserInfoLoader(object : UserInfoCallback {
            override fun onUserInfoLoaded(userInfo: GetUinfo.GetUserInfoResp) {
                info = userInfo
            }

            override fun onLoadFailed() {
            }
        }).fetchUserInfo()
        // The !! fails the test at once if the loader never delivered a profile.
        val openid = info!!.openid
        assertTrue(openid.isNotEmpty())

        // The app reports the user's 5000 coins the way WalletManager's local-cash report does.
        HttpRequest.request(
            HttpRequest.instance.newParams("").put("", JSONObject().put("", 5000).toString()),
            String::class
        ).first()

        val results = mutableListOf<Pair<WithdrawResult, String>>()
        val listener = object : WithdrawErrorListener {
            override fun onWithdrawError(withdrawErrorCode: WithdrawResult, msg: String) {
                results += withdrawErrorCode to msg
            }
        }
        // The two requests go out one after the other, and results records them in call order,
        // which the assert below relies on.
        WalletManager.prePayAllRequest(withdrawal(openid, 3000), listener)
        // 2000 coins are left: withdrawing 5000 is refused and the caller reports the failure.
        WalletManager.prePayAllRequest(withdrawal(openid, 5000), listener)

        // The balance traces as 5000 − 3000 = 2000, which is less than the second request's 5000,
        // so the second request fails.
        assertEquals(listOf(WithdrawResult.SUCCESS, WithdrawResult.FAILED), results.map { it.first })
        assertTrue(results[1].second.startsWith("not enough coins"))

        val type = ClassReferences.of(Response.CommonResponse::class.java)
        val request = WithdrawalRecordOuterClass.WithdrawalRecordReq.newBuilder().setOpenid(openid).setType(1).build()
        // A raw call with CommonResponse as both types; the record reply is then parsed from its
        // data bytes.
        val reply = ResponseFlowBuilder.createResponseFlow("", "", type, RequestSigner.post("", request), type).first()
        val records = WithdrawalRecordOuterClass.WithdrawalRecordResp.parseFrom(reply.data.value).recordsList
        // One record only, in server units: 3000 coins × 10000 = 30000000. The refused withdrawal
        // left no record.
        assertEquals(listOf(3000 * 10000), records.map { it.amount })
    }

    // Amount in 1/10000 yuan: the server takes amount / 10000 coins.
    private fun withdrawal(openid: String, coins: Int) = PrePayAll.PrePayAllReq.newBuilder()
        .setOpenid(openid).setWithdrawalType(1).setAmount(coins * 10000).setPayMode(1).build()
}
