package app.remoteconfig

import app.text.ObfuscatedStrings

/**
 * Returns this value, or [default] when it is null.
 */
fun <T> T?.orDefault(default: T): T {
    if (this == null) return default
    return this
}

/**
 * Returns the element after [currentIndex] with its index, wrapping around to the start.
 */
public fun <T> List<T>.nextCircular(currentIndex: Int = 0): Pair<T, Int> {
    if (isEmpty()) throw IllegalArgumentException(
        ObfuscatedStrings.decode(
            "",
            ""
        )
    )

    val index = (currentIndex + 1) % this.size

    return this[index] to index
}
