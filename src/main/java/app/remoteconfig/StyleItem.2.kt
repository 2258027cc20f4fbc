package app.remoteconfig

import app.text.ObfuscatedStrings

data class StyleItem(
    val alias: String?,
    val iconUrl: String?,
    val interval: Int?,
    val weight: Int?,
    val target: String?,
    val scene: List<String>?,
    val titleList: List<String>?,
    val contentList: List<String>?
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
            append(alias)
            append(
                ObfuscatedStrings.decode(
                    "",
                    ""
                )
            )
            append(iconUrl)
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
            append(weight)
            append(
                ObfuscatedStrings.decode(
                    "",
                    ""
                )
            )
            append(target)
            append(
                ObfuscatedStrings.decode(
                    "",
                    ""
                )
            )
            append(scene)
            append(
                ObfuscatedStrings.decode(
                    "",
                    ""
                )
            )
            append(titleList)
            append(
                ObfuscatedStrings.decode(
                    "",
                    ""
                )
            )
            append(contentList)
            append(')')
        }.toString()
    }
}
