/*
 * Opens WeChatLoginActivity with no user signed in, sets the expected login state, and feeds
 * handleLoginResponse an answer carrying a different state. The DialogView callbacks record which
 * one runs. The test expects only the failure callback, no sign-in, and the login_failed toast.
 */
package app.model2

import android.os.Looper
import app.account.DialogView
import app.account.UserManager
import app.permission.AppContextHolder
import com.app.mobile.ui.core.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wechat.login.WeChatLoginActivity

// A WeChat answer is taken only when it carries the state of the app's own request.
@RunWith(RobolectricTestRunner::class)
class WeChatLoginHelperTest {

    @After
    fun resetState() {
        // loginState is shared between tests, so it is reset after each one.
        WeChatLoginHelper.loginState = null
    }

    @Test
    fun answerWithAnotherStateFailsWithoutSigningIn() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        UserManager.clearLoginState()
        val activity = Robolectric.buildActivity(WeChatLoginActivity::class.java).setup().get()
        WeChatLoginHelper.loginState = "request-1"
        val calls = mutableListOf<String>()

        // The third argument is the answer's state; "request-2" does not match "request-1".
        WeChatLoginHelper.handleLoginResponse(activity, ErrorInfo(0, "code-1", "request-2"), object : DialogView {
            override fun getCloseButton() {
                calls += "signed in"
            }

            override fun getConfirmButton() {
                calls += "failed"
            }
        })
        // Idling runs queued callbacks and the toast before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failed"), calls)
        assertFalse(UserManager.isLoggedIn())
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_failed), ShadowToast.getTextOfLatestToast())
    }
}
