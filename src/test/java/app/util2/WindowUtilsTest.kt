/*
 * Checks that WindowUtils switches the full-screen window flag and the light status-bar appearance
 * on and off on a real activity window. Each setting is applied and then reverted, and each result
 * is masked to its single bit so other flags or appearance bits on the window do not affect the
 * comparison.
 */
package app.util2

import android.app.Activity
import android.view.WindowInsetsController
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WindowUtilsTest {

    @Test
    fun fullScreenAndLightBarSetTheWindowFlags() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val window = activity.window
        val fullScreen = WindowManager.LayoutParams.FLAG_FULLSCREEN
        val lightBar = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS

        WindowUtils.setFullScreen(activity, true)
        // The bitwise and keeps only the full-screen bit: true must leave it set, false must leave
        // 0.
        assertEquals(fullScreen, window.attributes.flags and fullScreen)
        WindowUtils.setFullScreen(activity, false)
        assertEquals(0, window.attributes.flags and fullScreen)

        WindowUtils.setLightStatusBar(activity, true)
        // Read back from the window's insets controller, which holds the appearance bits.
        assertEquals(lightBar, window.insetsController!!.systemBarsAppearance and lightBar)
        WindowUtils.setLightStatusBar(activity, false)
        assertEquals(0, window.insetsController!!.systemBarsAppearance and lightBar)
    }
}
