/*
 * Before each test, signs a user in against a local server loaded from stub data. Each test then
 * opens the deletion page, triggers the deletion and polls the main looper until the user is
 * signed out or time runs out. The tests cover a deletion that succeeds, one the server refuses,
 * and one confirmed through the agreement dialog after the page is recreated.
 */
package app.account

import android.content.Intent
import android.os.Looper
import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.UserLogin
import app.permission.AppContextHolder
import app.random.Wallet
import http.HttpRequest
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

// Deleting the account: confirmed in the agreement dialog, the account goes at the server stand-in, the sign-in
// state is cleared here and the app starts again in a fresh task.
@RunWith(RobolectricTestRunner::class)
class AccountDeleteActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        // Port 0 lets the server take any free port; the base URL property must point HttpRequest
        // at it before the login below.
        server = StandInServer.start(0, Paths.get("stubs/data"))
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        runBlocking {
            // Logs in with code-delete and then loads the profile, so userInfo is set before any
            // test starts.
            UserManager.loginCoroutine(UserLogin.UserLoginReq.newBuilder().setCode("code-delete").build(), null)
            UserManager.UserInfoLoader(null).fetchUserInfo()
        }
        assertTrue(UserManager.isLoggedIn())
    }

    @After
    fun stopServer() {
        server.stop()
        // Clearing the property keeps later tests from sending requests to the stopped server's
        // port.
        System.clearProperty(HttpRequest.BASE_URL_PROPERTY)
    }

    /**
     * Polls in real time until the user is signed out or the deadline passes, returning quietly
     * either way. A test that expects the user to stay signed in therefore waits the full time.
     */
    private fun runMainWhileSignedIn(seconds: Int) {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (UserManager.isLoggedIn() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun confirmedDeletionSignsOutAndRestarts() {
        val activity = Robolectric.buildActivity(AccountDeleteActivity::class.java).setup().get()
        // Calls onCancel directly to start the deletion without showing the dialog first.
        activity.onCancel()

        runMainWhileSignedIn(10)

        assertFalse(UserManager.isLoggedIn())
        assertNull(UserManager.userInfo)
        assertEquals("", Wallet.token)
        val restart = shadowOf(activity).nextStartedActivity
        // The restart must carry FLAG_ACTIVITY_CLEAR_TASK so the old task is dropped.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // The server no longer knows the user.
        var info: GetUinfo.GetUserInfoResp? = null
        runBlocking {
            UserManager.UserInfoLoader(object : UserInfoCallback {
                override fun onUserInfoLoaded(userInfo: GetUinfo.GetUserInfoResp) {
                    info = userInfo
                }

                override fun onLoadFailed() {
                }
            }).fetchUserInfo()
        }
        // info stays null because onUserInfoLoaded never ran for the deleted user.
        assertNull(info)
    }

    @Test
    fun aDeletionTheServerRefusesKeepsTheUserSignedIn() {
        // The server now signs this device in as another user, so it refuses to delete the one shown here.
        runBlocking { UserManager.loginCoroutine(UserLogin.UserLoginReq.newBuilder().setCode("code-other").build(), null) }
        val activity = Robolectric.buildActivity(AccountDeleteActivity::class.java).setup().get()
        activity.onCancel()

        // A short bound, since here the loop only ends at its deadline.
        runMainWhileSignedIn(3)

        assertTrue(UserManager.isLoggedIn())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theAgreementDialogRestoredAfterARecreateStillDeletes() {
        val page = Robolectric.buildActivity(AccountDeleteActivity::class.java).setup()
        // Function 4 is the entry that shows AgreementDialogFragment, which single() below
        // requires to exist exactly once after the recreate.
        page.get().onFunctionClick(4)
        shadowOf(Looper.getMainLooper()).idle()

        // Recreating destroys the activity; the fragment manager restores the dialog, and its
        // confirm button must still reach the deletion.
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.get().supportFragmentManager.fragments.filterIsInstance<AgreementDialogFragment>().single()
        dialog.binding.confirmButton.performClick()
        runMainWhileSignedIn(10)

        assertFalse(UserManager.isLoggedIn())
    }
}
