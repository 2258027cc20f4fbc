/*
 * Checks that resource ids resolve in the Robolectric build: a layout from this package's R
 * inflates with no parent, and a string id taken from another package's R class names a string
 * with non-empty text.
 */
package neo.android.ctscroge.tjb

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun pinnedLayoutIdInflates() {
        assertNotNull(LayoutInflater.from(context).inflate(R.layout.layoutItem001, null))
    }

    @Test
    fun stringIdOfAGivenRClassResolves() {
        val id = com.b.w.mobile.ui.qa.R.string.res_7f0f0265
        assertEquals("string", context.resources.getResourceTypeName(id))
        assertTrue(context.getString(id).isNotEmpty())
    }
}
