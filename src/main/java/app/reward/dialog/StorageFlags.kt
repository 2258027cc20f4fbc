package app.reward.dialog

import app.prefs.PrefsHolder
import app.text.StringDecoder

object StorageFlags {
    @JvmField
    val prefKey: String = StringDecoder.decode(
        "",
        ""
    )

    fun readFlag(): Boolean = PrefsHolder.getInstance().getBoolean(prefKey, true)

    fun clearFlag() {
        PrefsHolder.getInstance().putBoolean(prefKey, false)
    }
}
