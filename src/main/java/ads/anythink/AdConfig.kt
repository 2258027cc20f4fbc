package ads.anythink

import app.prefs.PrefsHolder
import app.text.ObfuscatedStrings

object AdConfig {
    @JvmField
    val key= ObfuscatedStrings.decode("", "")

    var loadCount=PrefsHolder.getPrefs().getInt(key,0)
        private set

    fun onLogSuccess() {
        loadCount++
        PrefsHolder.getPrefs().putInt(key,loadCount)
    }

    fun recordLoad() = onLogSuccess()
}
