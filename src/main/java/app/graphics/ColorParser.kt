/*
 * Wraps Color.parseColor so an empty colour string yields a fixed colour instead of an exception.
 */
package app.graphics

import android.graphics.Color

/**
 * Color.parseColor for colours the code keeps as hidden strings. A hidden string decodes to "" in this build, which
 * Color.parseColor cannot parse; such a colour gets a neutral grey placeholder. Any other string is parsed as usual.
 * Files import it as Color; the constants are the android.graphics.Color members they also read through that name.
 */
object ColorParser {
    const val WHITE = Color.WHITE
    const val TRANSPARENT = Color.TRANSPARENT

    /**
     * The literal is a Long above Int.MAX_VALUE, so toInt() keeps its bits as a negative Int.
     */
    const val PLACEHOLDER = 0xFF808080.toInt()

    fun parseColor(colorString: String): Int =
        if (colorString.isEmpty()) PLACEHOLDER else Color.parseColor(colorString)
}
