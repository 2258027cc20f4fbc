package app.reward.dialog

import app.prefs.PrefsHolder
import app.text.ObfuscatedStrings

/** Stored on/off switches and a style value. */
object AdPrefs {
    fun isKeyAEnabled(): Boolean {
        return PrefsHolder.get().getBoolean(keyA, true)
    }

    fun isKeyBEnabled(): Boolean {
        return PrefsHolder.get().getBoolean(keyB, true)
    }

    fun isKeyCEnabled(): Boolean {
        return PrefsHolder.get().getBoolean(keyC, true)
    }

    fun resetKeyA() {
        PrefsHolder.get().putBoolean(keyA, false)
    }

    fun resetKeyB() {
        PrefsHolder.get().putBoolean(keyB, false)
    }

    fun resetKeyC() {
        PrefsHolder.get().putBoolean(keyC, false)
    }

    fun getStyle(): Int {
        return PrefsHolder.get().getInt(keyStyle, 1)
    }

    fun setStyle(style: Int) {
        PrefsHolder.get().putInt(keyStyle, style)
    }

    @JvmField
    val keyA = ObfuscatedStrings.decode("", "")

    @JvmField
    val keyB = ObfuscatedStrings.decode("", "")

    @JvmField
    val keyC = ObfuscatedStrings.decode("", "")

    @JvmField
    val keyStyle = ObfuscatedStrings.decode("", "")
}
