/*
 * Drives the in-app browser against pages served by LocalPageServer. The main screen's button
 * opens it on the configured page, and the link mode given to its launcher decides what a tapped
 * link does. Back steps through the WebView history before finishing the screen, and the
 * JavaScript bridge answers with the user-info text. Each test starts a fresh server and publishes
 * its first page under ContentSigner's property, then clears the property and stops the server.
 */
package app.browser

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.text.StringDecoder
import app.webpage.ContentSigner
import app.webpage.UserInfoBridge
import com.app.mobile.ui.core.R
import neo.android.ctscroge.tjb.main.MainActivity
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class BrowserActivity2Test {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalPageServer
    private lateinit var page: String

    @Before
    fun startPages() {
        server = LocalPageServer.start()
        page = server.url("index.html")
        // The first test expects the browser to load exactly this address, so it is published
        // before any screen is built.
        System.setProperty(ContentSigner.PAGE_URL_PROPERTY, page)
    }

    @After
    fun stopPages() {
        System.clearProperty(ContentSigner.PAGE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun actionButtonOpensTheConfiguredPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.actionButton.performClick()

        // The click only records the started intent, so the browser is then built from that intent
        // to see what it loads.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(BrowserActivity2::class.java.name, next.component!!.className)
        val web = open(next).second
        assertEquals(page, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aLinkInThePageFollowsTheLinkModeTheBrowserWasOpenedWith() {
        // The modes' branches are LinkHandlingWebViewClientTest's; here the mode given to the launcher reaches the page.
        val link = server.linkIn(page)

        val ignoring = open(launched(LinkMode.MODE_IGNORE)).second
        // In ignore mode the client reports the tap as handled, yet it neither loads the link nor
        // starts another app, so the first page stays loaded.
        assertTrue(tap(ignoring, link))
        assertEquals(page, shadowOf(ignoring).lastLoadedUrl)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun backWalksTheHistory() {
        val link = server.linkIn(page)
        val (browser, web) = open(launched(LinkMode.MODE_WEB_VIEW))
        tap(web, link)
        // The WebView under test keeps no history of its own: the two pages are put in it as visited.
        shadowOf(web).pushEntryToHistory(page)
        shadowOf(web).pushEntryToHistory(link)

        // With two entries, back returns to the first page and leaves the screen open; with one
        // entry left, back finishes the screen.
        browser.onBackPressed()
        assertEquals(page, web.url)
        assertFalse(browser.isFinishing)

        browser.onBackPressed()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun theJsBridgeAnswersGetUserInfo() {
        val web = open(launched(LinkMode.MODE_WEB_VIEW)).second

        // The bridge is fetched by the name it was registered under in the WebView and called
        // directly, as page script would call it.
        val bridge = shadowOf(web).getJavascriptInterface(StringDecoder.decode("", "")) as UserInfoBridge
        val answer = JSONObject(bridge.getUserInfo())
        // The answer's keys are hidden strings, all "" here: the user-info text is the value that stays.
        assertEquals(app.getString(R.string.user_info_text), answer.getString(StringDecoder.decode("", "")))
    }

    // The browser as a screen of the app opens it, for a link mode.
    private fun launched(mode: Int): Intent {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The launcher only starts an activity, so the intent it built is taken from the app's
        // queue of started activities.
        BrowserActivity2.launcher.launch(screen, page, loadMode = mode)
        return shadowOf(app).nextStartedActivity
    }

    private fun open(intent: Intent): Pair<BrowserActivity2, WebView> {
        val browser = Robolectric.buildActivity(BrowserActivity2::class.java, intent).setup().get()
        // Idling lets the browser finish its setup, including the first page load, before the
        // WebView is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return browser to (findWebView(browser.window.decorView) ?: error("no page in the browser"))
    }

    // A tap on a link of the page: the WebView asks its client whether to load it itself.
    private fun tap(web: WebView, link: String): Boolean {
        // An anchor-type hit-test result marks the load as coming from a tap. Without it, the
        // client treats the address as a redirect.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link))
        @Suppress("DEPRECATION")
        return shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
    }

    private fun findWebView(view: View): WebView? {
        // Searches the view tree depth-first and returns the first WebView found, or null when
        // there is none.
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findWebView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
