/*
 * Creates ForegroundService and checks, through the Robolectric shadow, that onCreate alone puts
 * it in the foreground. The ongoing notification it shows must open the app's launch activity when
 * tapped.
 */
package app.service

import android.app.Notification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundServiceTest {

    @Test
    fun theServiceHoldsTheForegroundWithAnOngoingNotificationThatOpensTheApp() {
        val service = Robolectric.buildService(ForegroundService::class.java).create().get()

        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        // A bitmask test of FLAG_ONGOING_EVENT.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val opened = shadowOf(notification.contentIntent).savedIntent
        // Compares the saved intent's target component with that of the package's launch intent.
        assertEquals(service.packageManager.getLaunchIntentForPackage(service.packageName)!!.component, opened.component)
    }
}
