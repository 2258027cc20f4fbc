package app.dialog2

import android.graphics.Color

/**
 * android.graphics.Color for the check-in and novice award screens, which parse colours given as hidden strings:
 * a hidden string decodes to nothing in this build, and such a colour is the neutral placeholder below instead of
 * the exception Color.parseColor throws for it.
 */
object HiddenColor {
    const val WHITE = Color.WHITE

    private const val PLACEHOLDER = 0xFF808080.toInt()

    fun parseColor(colorString: String): Int =
        if (colorString.isEmpty()) PLACEHOLDER else Color.parseColor(colorString)
}
