package app.graphics

import android.graphics.Color

/**
 * Color.parseColor for colours the code keeps as hidden strings. A hidden string decodes to "" in this build, which
 * Color.parseColor cannot parse; such a colour gets a neutral grey placeholder. Any other string is parsed as usual.
 */
object ColorParser {
    const val PLACEHOLDER = 0xFF808080.toInt()

    fun parseColor(colorString: String): Int =
        if (colorString.isEmpty()) PLACEHOLDER else Color.parseColor(colorString)
}
