/*
 * Writes one value of each type through PrefsHolder.get() and reads them back through
 * PrefsHolder.getInstance(), so both must reach the same store. It also checks that
 * PrefsHolder.instance() returns each given default for an absent key.
 */
package app.prefs

import app.permission.AppContextHolder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsHolderTest {

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    @Test
    fun valuesOfEachTypeComeBackThroughAnotherAccessor() {
        val writer = PrefsHolder.get()
        writer.putBoolean("flag", true)
        writer.putInt("count", 7)
        writer.putLong("time", 1_700_000_000_123L)
        writer.putString("name", "value")
        // The bytes 0, -1, 42 and 127 cover a negative value and the top of the byte range.
        writer.putBytes("blob", byteArrayOf(0, -1, 42, 127))

        val reader = PrefsHolder.getInstance()
        assertTrue(reader.contains("blob"))
        assertTrue(reader.getBoolean("flag", false))
        assertEquals(7, reader.getInt("count", 0))
        // The long is beyond Int range, so it must not pass through an int.
        assertEquals(1_700_000_000_123L, reader.getLong("time", 0L))
        assertEquals("value", reader.getString("name", null))
        assertArrayEquals(byteArrayOf(0, -1, 42, 127), reader.getBytes("blob", byteArrayOf()))
    }

    @Test
    fun absentKeysGiveTheDefaults() {
        val store = PrefsHolder.instance()
        assertFalse(store.contains("missing"))
        assertTrue(store.getBoolean("missing", true))
        assertEquals(3, store.getInt("missing", 3))
        assertEquals(5L, store.getLong("missing", 5L))
        // A null default comes back as null for a missing string.
        assertNull(store.getString("missing", null))
        // A missing blob returns the given default array.
        assertArrayEquals(byteArrayOf(9), store.getBytes("missing", byteArrayOf(9)))
    }
}
