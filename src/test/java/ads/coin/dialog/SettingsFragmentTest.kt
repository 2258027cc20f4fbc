/*
 * Robolectric tests of SettingsFragment hosted by FragmentHostActivity. One test checks that the
 * notification switch keeps its off state across two separate hosts. The other checks that
 * recreating the host does not add a second SettingsFragment.
 */
package ads.coin.dialog

import app.permission.AppContextHolder
import app.text.FragmentHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private fun settingsPage(): SettingsFragment {
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        // single() fails when the host holds no SettingsFragment or more than one.
        return host.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    @Test
    fun aSwitchTurnedOffIsStillOffWhenTheSettingsOpenAgain() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        // The second settingsPage() call builds a new host, so an off switch there must come from
        // stored state and not from this view.
        settingsPage().binding.notificationSwitch.isChecked = false

        assertFalse(settingsPage().binding.notificationSwitch.isChecked)
    }

    @Test
    fun theSettingsAreShownOnceAfterThePageIsRecreated() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup()

        // recreate() restores the saved fragments and runs the host's setup again, so the count
        // catches a fragment that was added a second time.
        host.recreate()
        assertEquals(1, host.get().supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().size)
    }
}
