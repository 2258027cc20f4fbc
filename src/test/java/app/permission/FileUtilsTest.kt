/*
 * Checks that copyFile returns false and leaves an existing destination untouched when its
 * overwrite flag is false, and replaces the destination and returns true when the flag is true.
 */
package app.permission

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileUtilsTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun copyOverwritesAnExistingFileOnlyWhenAsked() {
        val src = folder.newFile("src").apply { writeText("new") }
        val dest = folder.newFile("dest").apply { writeText("old") }

        assertFalse(FileUtils.copyFile(src, dest, false))
        assertEquals("old", dest.readText())

        assertTrue(FileUtils.copyFile(src, dest, true))
        assertEquals("new", dest.readText())
    }
}
