/*
 * Builds ArcProgressView from an attribute set with gradient mode on and checks that the gradient
 * start and end colors come from their own attributes.
 */
package ui.progress

import android.graphics.Color
import com.b.w.mob.ui.home.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArcProgressViewTest {

    /**
     * Reads a private int field by reflection, so renaming gradientStartColor or gradientEndColor
     * in the view breaks this test.
     */
    private fun colorField(view: ArcProgressView, name: String) =
        ArcProgressView::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(view)

    @Test
    fun aGradientArcTakesItsEndColorsFromTheLayout() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.gradientProgress, "true")
            .addAttribute(R.attr.progressColor, "#0000FF")
            .addAttribute(R.attr.gradientStartColor, "#FF0000")
            .addAttribute(R.attr.gradientEndColor, "#00FF00")
            .build()

        val view = ArcProgressView(RuntimeEnvironment.getApplication(), attrs)

        // #FF0000 parses to Color.RED and #00FF00 to Color.GREEN; the blue progressColor must not
        // take their place.
        assertEquals(Color.RED, colorField(view, "gradientStartColor"))
        assertEquals(Color.GREEN, colorField(view, "gradientEndColor"))
    }
}
