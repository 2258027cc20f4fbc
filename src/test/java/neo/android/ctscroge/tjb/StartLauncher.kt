/*
 * A run script rather than an assertion test: the companion starts StandInServer once before the
 * class and stops it afterwards. start() walks the launch in order, each step waiting with
 * pumpMainLooper and ending in error() when its screen never comes. Robolectric only records
 * activity starts, so each next activity is built by hand from the intent the previous one
 * recorded.
 */
package neo.android.ctscroge.tjb

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import http.HttpRequest
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.net.URI
import java.nio.file.Paths

/**
 * The start command (README, "Start"): `mvn -B -o test -Dtest=StartLauncher`. Its name keeps it out of the default
 * test run. It starts the manifest's launcher activity under Robolectric, agrees to the privacy terms, lets the splash
 * screen run its ad to the end and prints what the screen that follows shows: the activity, its tabs and their texts.
 * The server stand-in starts with it, at the address the setting `app.server.url` names.
 */
@RunWith(RobolectricTestRunner::class)
class StartLauncher {

    companion object {
        private var server: StandInServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The port is taken from the app's own base URL, so its requests reach this server.
            // The data folder is the standin.data property, or stubs/data relative to the working
            // folder when that property is unset.
            server = StandInServer.start(URI(HttpRequest.baseUrl()).port, Paths.get(System.getProperty("standin.data", "stubs/data")))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // server stays null when startServer threw before assigning it, and then nothing is
            // stopped.
            server?.stop()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        val launcherClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(launcherClass, launch).setup().get()
        println("Launcher: " + splash.javaClass.name)

        // The id is looked up by name. When no such id exists, getIdentifier gives 0, no view
        // matches it and the wait runs out.
        val confirmId = app.resources.getIdentifier("confirmButton", "id", app.packageName)
        var dialog: DialogFragment? = null
        pumpMainLooper { dialog = shownDialog(splash); dialog?.dialog?.findViewById<View>(confirmId) != null }
        val privacy = dialog ?: error("no privacy dialog came up")
        println("Privacy dialog: " + privacy.javaClass.name + ", agreed")
        privacy.dialog!!.findViewById<View>(confirmId).performClick()

        val adContainerId = app.resources.getIdentifier("bidAdContainer", "id", app.packageName)
        var adShown = false
        pumpMainLooper {
            // adShown latches: a child seen in the ad container in any pass keeps it true. The
            // wait ends once an activity start is recorded; peek leaves that start in place for
            // nextStartedActivity to take below.
            adShown = adShown || (splash.findViewById<ViewGroup>(adContainerId)?.childCount ?: 0) > 0
            shadowOf(app).peekNextStartedActivity() != null
        }
        println("Splash ad: " + if (adShown) "shown" else "not shown")
        val next = shadowOf(app).nextStartedActivity ?: error("the splash screen started nothing")
        val nextClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        val screen = Robolectric.buildActivity(nextClass, next).setup().get()
        // A condition that never holds runs all 150 steps, giving the new screen 15 s of looper
        // time to fill in before it is read.
        pumpMainLooper { false }

        println("Screen: " + screen.javaClass.name)
        val tabs = findTabLayout(screen.window.decorView) ?: error("the screen shows no tabs")
        println("Tabs: " + tabs.tabCount)
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i)!!
            // A custom tab view gives all its TextView texts, button labels included, joined by
            // spaces; otherwise the tab's own text is used, or nothing when it has none.
            val texts = tab.customView?.let { textsIn(it) } ?: listOfNotNull(tab.text?.toString())
            println("  " + (i + 1) + ". " + texts.joinToString(" ") + if (tab.isSelected) " (selected)" else "")
        }
    }

    /**
     * Null when the activity is not a FragmentActivity or when no dialog fragment's dialog is
     * showing.
     */
    private fun shownDialog(activity: Activity): DialogFragment? =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.firstOrNull { it.dialog?.isShowing == true }

    private fun findTabLayout(view: View): TabLayout? {
        if (view is TabLayout) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTabLayout(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }
}
