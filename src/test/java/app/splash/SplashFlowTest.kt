/*
 * Drives the app's launch path under Robolectric: the launcher intent must open the splash screen,
 * which shows a privacy dialog before anything else. launchSplash builds that screen and pumps the
 * main looper until the dialog is up, and each test then presses one of its two buttons. Agreeing
 * records launch permission in LaunchPrefs, lets the splash ad request answer, and starts
 * MainActivity, whose four tabs are then checked. Declining finishes the splash without allowing
 * launch or starting any activity.
 */
package app.splash

import android.widget.TextView
import app.launch.LaunchPrefs
import neo.android.ctscroge.tjb.R
import neo.android.ctscroge.tjb.main.MainActivity
import neo.android.ctscroge.tjb.pumpMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun launchSplash(): SplashActivity {
        // The launcher intent is looked up rather than built, so this also checks that the
        // manifest routes the app's launch to SplashActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The dialog appears after setup returns, so the looper is pumped until it shows; the
        // assert after it fails if pumping gave up first.
        pumpMainLooper { splash.privacyDialog.dialog?.isShowing == true }
        assertTrue(splash.privacyDialog.dialog?.isShowing == true)
        return splash
    }

    @Test
    fun agreeingGoesThroughTheSplashAdRequestToTheMainScreenAndItsTabs() {
        val splash = launchSplash()

        splash.privacyDialog.binding.confirmButton.performClick()
        // Pumping stops once any start is queued; peek leaves the entry in place so
        // nextStartedActivity below still returns it.
        pumpMainLooper { shadowOf(app).peekNextStartedActivity() != null }

        assertTrue(LaunchPrefs.isLaunchAllowed())
        // The splash ad's request was answered (no timeout). On a fresh install no ad strategy is stored yet (it is
        // fetched after the WeChat login), so it answers without an ad and the splash goes straight on.
        assertEquals(false, splash.adStateFlow.value)
        // nextStartedActivity removes the queued start it returns.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Building MainActivity from the intent the splash started hands it exactly what the
        // splash passed on.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The tabs are filled after setup, so the looper is pumped until all four exist.
        pumpMainLooper { main.binding.tabLayout.tabCount == 4 }
        val tabs = main.binding.tabLayout
        assertEquals(4, tabs.tabCount)
        // The tab codes are hidden strings, so every tab takes PageMapper's first branch.
        val title = app.getString(R.string.stringItem033)
        for (i in 0 until tabs.tabCount) {
            assertEquals(title, tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tabTitle).text.toString())
        }
    }

    @Test
    fun decliningFinishesWithoutTheMainScreen() {
        val splash = launchSplash()

        splash.privacyDialog.binding.cancelButton.performClick()
        // Finishing may be posted rather than immediate, so the looper is pumped until the splash
        // reports it.
        pumpMainLooper { splash.isFinishing }

        assertTrue(splash.isFinishing)
        assertFalse(LaunchPrefs.isLaunchAllowed())
        // Null means no activity start was queued at all after declining.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
