/*
 * Before each test, starts a local StandInServer on a free port and points HttpRequest at it. It
 * then signs in with a code, loads the user info and sets the wallet amount. The test adds
 * UserCenterFragment to a bare activity and compares its balance and name views with Wallet and
 * UserManager.
 */
package app.home

import android.os.Looper
import androidx.core.app.proto.UserLogin
import androidx.fragment.app.FragmentActivity
import app.account.UserManager
import app.permission.AppContextHolder
import app.permission.FormatUtils
import app.random.Wallet
import app.reward2.WalletManager
import http.HttpRequest
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

// The user tab of a signed-in user shows their name (from the server stand-in) and their balance.
@RunWith(RobolectricTestRunner::class)
class UserCenterFragmentTest {

    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = StandInServer.start(0, Paths.get("stubs/data"))
        // The base URL is cleared after each test, so later tests never call a stopped server.
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        runBlocking {
            // Login runs first and fetchUserInfo after it; runBlocking holds the setup until both
            // are done.
            UserManager.loginCoroutine(UserLogin.UserLoginReq.newBuilder().setCode("code-tab").build(), null)
            UserManager.UserInfoLoader(null).fetchUserInfo()
        }
        WalletManager.amount.value = 5000
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(HttpRequest.BASE_URL_PROPERTY)
    }

    @Test
    fun signedInUserSeesTheirNameAndBalance() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = UserCenterFragment.newInstance()
        // commitNow brings the fragment up to the activity's resumed state at once, so the balance
        // can be read before any queued work runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The balance as the resumed tab shows it (before the count-up animation runs).
        assertEquals(FormatUtils.formatPercent(Wallet.getMoney()), fragment.binding.balanceView.text.toString())

        // Idling runs queued main-thread work before the name is read.
        shadowOf(Looper.getMainLooper()).idle()
        val nickname = UserManager.userInfo!!.nickname
        // The name from the server must start with "user-".
        assertTrue(nickname.startsWith("user-"))
        assertEquals(nickname, fragment.binding.nameView.text.toString())
    }
}
