package app.remoteconfig

import app.text.ObfuscatedStrings

data class StyleConfig(
    val interval: Int,
    val styles: List<StyleItem>?
) {
    // The label texts are kept encoded and decoded at runtime.
    override fun toString(): String {
        return StringBuilder().apply {
            append(
                ObfuscatedStrings.decode(
                    "",
                    ""
                )
            )
            append(interval)
            append(
                ObfuscatedStrings.decode(
                    "",
                    ""
                )
            )
            append(styles)
            append(')')
        }.toString()
    }
}
