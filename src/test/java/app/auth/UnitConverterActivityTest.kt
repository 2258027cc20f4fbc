/*
 * Robolectric tests of UnitConverterActivity. openConverter builds the screen and sets both unit
 * labels. One test checks that typing 1536 shows 1536.0 and that swapping the units clears both
 * the input and the result. The other checks that a value too large to convert leaves the result
 * empty.
 */
package app.auth

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Unit names are hidden strings ("" here), so both units read as the first one and the value converts one to one.
@RunWith(RobolectricTestRunner::class)
class UnitConverterActivityTest {

    private fun openConverter(): UnitConverterActivity {
        val screen = Robolectric.buildActivity(UnitConverterActivity::class.java).setup().get()
        screen.binding.sourceUnit.text = ""
        screen.binding.targetUnit.text = ""
        return screen
    }

    @Test
    fun typingAValueShowsItConvertedAndSwapClearsBoth() {
        val screen = openConverter()

        screen.binding.sourceInput.setText("1536")
        // The result is shown as a floating-point value, so 1536 becomes "1536.0".
        assertEquals("1536.0", screen.binding.targetValue.text.toString())

        screen.binding.swapButton.performClick()
        assertEquals("", screen.binding.sourceInput.text.toString())
        // Swapping clears both fields instead of exchanging their values.
        assertEquals("", screen.binding.targetValue.text.toString())
    }

    @Test
    fun aNumberTooLargeToConvertClearsTheResult() {
        val screen = openConverter()
        // A valid value is entered first, so the test shows that the large number clears an
        // existing result and not merely an empty one.
        screen.binding.sourceInput.setText("1536")

        // Twenty digits, more than the 19 digits of Long.MAX_VALUE.
        screen.binding.sourceInput.setText("12345678901234567890")
        assertEquals("", screen.binding.targetValue.text.toString())
    }
}
