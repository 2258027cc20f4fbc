/*
 * Tests LinkHandlingWebViewClient's three link modes on a bare WebView. tap() sets what the tap
 * hit, asks the client about the link and requires the client to claim it in every case. Each test
 * then reads what the WebView loaded and what activity, if any, the app started.
 */
package app.browser

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebView
import app.text.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class LinkHandlingWebViewClientTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow WebView only records this address, so no server needs to answer it.
     */
    private val link = "http://127.0.0.1:8080/next.html"

    // A page in a WebView whose links the client handles as [mode] says; [hit] is what the tap landed on.
    private fun tap(mode: Int, hit: Int): WebView {
        val web = WebView(app)
        val client = LinkHandlingWebViewClient(mode)
        web.webViewClient = client
        // The hit-test result is how the client tells a tap from a redirect: anchor type counts as
        // a tap, and unknown type as none.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(hit, link))
        @Suppress("DEPRECATION")
        assertTrue(client.shouldOverrideUrlLoading(web, link))
        return web
    }

    @Test
    fun aTappedLinkLoadsInThePageInWebViewMode() {
        assertEquals(link, shadowOf(tap(LinkMode.MODE_WEB_VIEW, WebView.HitTestResult.SRC_ANCHOR_TYPE)).lastLoadedUrl)
    }

    @Test
    fun aTappedLinkIsDroppedInIgnoreModeButARedirectStillLoads() {
        // Ignore mode drops a tap entirely: nothing loads and no other app is started.
        assertNull(shadowOf(tap(LinkMode.MODE_IGNORE, WebView.HitTestResult.SRC_ANCHOR_TYPE)).lastLoadedUrl)
        assertNull(shadowOf(app).nextStartedActivity)

        // No tap behind it (a redirect of the page itself): loaded whatever the mode.
        assertEquals(link, shadowOf(tap(LinkMode.MODE_IGNORE, WebView.HitTestResult.UNKNOWN_TYPE)).lastLoadedUrl)
    }

    @Test
    fun aTappedLinkOpensInAnotherAppInExternalMode() {
        // An app that views links (the view action is a hidden string: the same one the client uses).
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(StringDecoder.decode("", ""), Uri.parse(link)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "viewer"; name = "viewer.Viewer" } }
        )

        assertNull(shadowOf(tap(LinkMode.MODE_EXTERNAL, WebView.HitTestResult.SRC_ANCHOR_TYPE)).lastLoadedUrl)
        // External mode passes the link to the resolving app as the started intent's data, and
        // loads nothing in the page.
        assertEquals(Uri.parse(link), shadowOf(app).nextStartedActivity.data)
    }
}
