/*
 * Sends the screen a battery broadcast with level 80 and checks that the level text reads "80%"
 * once the receiver has run.
 */
package app.battery

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The broadcast's action and extra names are hidden strings ("" here): the screen's receiver listens for them.
@RunWith(RobolectricTestRunner::class)
class BatteryActivityTest {

    @Test
    fun theLevelComesFromTheBatteryBroadcast() {
        val screen = Robolectric.buildActivity(BatteryActivity::class.java).setup().get()
        screen.sendBroadcast(Intent(BatteryReceiver().createIntentFilter().getAction(0)).putExtra("", 80))
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("80%", screen.binding.levelText.text.toString())
    }
}
