/*
 * Each test gets a fresh StandInServer on a free port, points HttpRequest at it through a system
 * property and starts signed out. Afterwards the server stops and the property is cleared.
 * Robolectric only records activity starts, so the helpers play both sides by hand. askWeChat
 * builds the StandInAuthActivity page from the recorded intent, and answerThroughEntryActivity
 * builds WXEntryActivity from the page's answer.
 */
package wechat.login

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import app.account.UserManager
import app.permission.AppContextHolder
import com.tencent.mm.opensdk.openapi.StandInAuthActivity
import http.HttpRequest
import java.nio.file.Paths
import neo.android.ctscroge.tjb.wxapi.WXEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

// Sign-in from the sign-in screen: its button asks WeChat (the OpenSDK stand-in), whose answer comes back through
// the entry activity and the event bus; with the code the app signs in at the server stand-in and fetches the user.
@RunWith(RobolectricTestRunner::class)
class WeChatLoginActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port; server.port() reads back the one it got.
        server = StandInServer.start(0, Paths.get("stubs/data"))
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        UserManager.clearLoginState()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(HttpRequest.BASE_URL_PROPERTY)
    }

    @Test
    fun allowedSignInSignsTheUserInAndFetchesTheirName() {
        val page = askWeChat()
        click(page, 0)
        answerThroughEntryActivity()

        waitFor { UserManager.userInfo != null }
        assertTrue(UserManager.isLoggedIn())
        assertTrue(UserManager.userInfo!!.nickname.startsWith("user-"))
    }

    @Test
    fun cancelledSignInLeavesTheUserSignedOutWithItsMessage() {
        val page = askWeChat()
        page.onBackPressed()
        // Cleared after the back press and before the answer is handled, so only a toast raised
        // while handling the answer counts.
        ShadowToast.reset()
        answerThroughEntryActivity()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertFalse(UserManager.isLoggedIn())
        assertEquals(RuntimeEnvironment.getApplication().getString(2131690195), ShadowToast.getTextOfLatestToast())
    }

    // Opens the sign-in screen, taps its button and returns WeChat's sign-in page that the tap opened.
    private fun askWeChat(): Activity {
        val screen = Robolectric.buildActivity(WeChatLoginActivity::class.java).setup().get()
        screen.binding.loginButton.performClick()
        val request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(StandInAuthActivity::class.java.name, request.component!!.className)
        return Robolectric.buildActivity(StandInAuthActivity::class.java, request).setup().get()
    }

    private fun click(page: Activity, button: Int) {
        // The page's root LinearLayout has one child ahead of its buttons, so button n is child 1
        // + n; for example, button 0 is child 1.
        val root = page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        (root.getChildAt(1 + button) as Button).performClick()
    }

    private fun answerThroughEntryActivity() {
        val answer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        // Only create() runs; that is enough here for the answer to go on to the event bus.
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).create()
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 10 s of real time, draining the main looper on each pass. On timeout it
        // returns quietly, and the assertions after it fail instead.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
