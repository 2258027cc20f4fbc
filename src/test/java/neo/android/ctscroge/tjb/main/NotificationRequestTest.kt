/*
 * Builds a fresh main screen for each answer, so each one sees its own first resume. It reads the
 * permission request Robolectric recorded and the service start, if any, that the answer caused.
 */
package neo.android.ctscroge.tjb.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import app.service.ForegroundService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The main screen asks for the notification permission on its first resume; the answer decides the foreground service.
@RunWith(RobolectricTestRunner::class)
class NotificationRequestTest {

    private fun answerTheRequest(result: Int): Intent? {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(111, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // Robolectric shows no system dialog, so the answer is handed straight to the activity's
        // result callback.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        // Taking the next started service consumes it, so the denied call sees only what its own
        // answer started; null means nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
    }

    @Test
    fun grantingStartsTheForegroundServiceAndDenyingStartsNothing() {
        assertEquals(ForegroundService::class.java.name, answerTheRequest(PackageManager.PERMISSION_GRANTED)!!.component!!.className)
        assertNull(answerTheRequest(PackageManager.PERMISSION_DENIED))
    }
}
