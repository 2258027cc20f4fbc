package app.remoteconfig

import app.text.ObfuscatedStrings

data class MapConfig(
    val mapAppKey: String
) {
    // The label text is kept encoded and decoded at runtime.
    override fun toString(): String {
        return StringBuilder().apply {
            append(
                ObfuscatedStrings.decode(
                    "",
                    ""
                )
            )
            append(mapAppKey)
            append(')')
        }.toString()
    }
}
