/*
 * Checks SettingsViewModel's notification switch: it is on by default, and once one instance sets
 * it off, a new instance reads off, so the value is stored rather than held in the instance.
 */
package app.settings

import app.permission.AppContextHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun holdAppContext() = AppContextHolder.setContext(app)

    @Test
    fun aSwitchIsOnUntilTurnedOffAndStaysOffForTheNextScreen() {
        // With nothing stored, the switch is on.
        assertTrue(SettingsViewModel(app).notificationFlow.value)

        SettingsViewModel(app).setNotificationSwitch(false)

        // A later settings screen reads the stored value.
        assertFalse(SettingsViewModel(app).notificationFlow.value)
    }
}
