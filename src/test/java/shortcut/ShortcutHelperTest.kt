/*
 * Checks ShortcutHelper against Robolectric's ShortcutManager: each created shortcut's intent
 * targets its screen, a pending web-page launch reaches the attached listener only once, and
 * refresh without remote config removes the dynamic shortcuts.
 */
package shortcut

import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import app.about.AdHostActivity
import app.permission.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShortcutHelperTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun eachShortcutOpensItsScreen() {
        AppContextHolder.setContext(app)
        val helper = ShortcutHelper.getInstance()
        // Keyed by shortcut id; getValue throws when an expected id is missing, so a lost shortcut
        // fails here.
        val shortcuts = helper.createShortcuts(app).associateBy(ShortcutInfo::getId)

        // The uninstall entry opens the retention page.
        assertEquals(AdHostActivity::class.java.name, shortcuts.getValue(ShortcutHelper.SHORTCUT_UNINSTALL).intent.component!!.className)

        // The web page one starts the app, which hands its id on to the main screen once that attaches.
        val launch = shortcuts.getValue(ShortcutHelper.SHORTCUT_WEB_PAGE).intent
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, launch.component)
        val clicked = mutableListOf<String>()
        helper.setPendingIntent(launch)
        helper.attach { clicked.add(it) }
        // Two dispatches give one click: the first hands the pending shortcut on, so the second
        // finds nothing left to dispatch.
        helper.dispatchPendingShortcut()
        helper.dispatchPendingShortcut()
        assertEquals(listOf(ShortcutHelper.SHORTCUT_WEB_PAGE), clicked)
    }

    @Test
    fun withRecallShortcutsOffTheRefreshLeavesNone() {
        AppContextHolder.setContext(app)
        val manager = app.getSystemService(ShortcutManager::class.java)
        // Seeded first, so an empty list after refresh shows that refresh removed them, not that
        // none were ever added.
        manager.setDynamicShortcuts(ShortcutHelper.getInstance().createShortcuts(app))

        // No remote config: the setting is off.
        ShortcutHelper.getInstance().refresh(app)

        assertTrue(manager.dynamicShortcuts.isEmpty())
    }
}
