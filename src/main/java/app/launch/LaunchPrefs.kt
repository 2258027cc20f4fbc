/*
 * Reads and writes one boolean preference; once it is true, nothing here sets it back.
 */
package app.launch

import app.prefs.PrefsHolder

/** Whether the user has accepted the privacy terms, kept in the app's store. */
object LaunchPrefs {
    private const val KEY_LAUNCH_ALLOWED = "launch_allowed"

    /**
     * False on a first run, when nothing is stored.
     */
    fun isLaunchAllowed(): Boolean = PrefsHolder.get().getBoolean(KEY_LAUNCH_ALLOWED, false)

    fun markLaunchHandled() {
        PrefsHolder.get().putBoolean(KEY_LAUNCH_ALLOWED, true)
    }
}
