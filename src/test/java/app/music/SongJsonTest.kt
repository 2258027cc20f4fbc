/*
 * Turns a SongItem into JSON text with toJson, reads it back with SongJson.fromJson, and requires
 * the result to equal the original.
 */
package app.music

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SongJsonTest {

    @Test
    fun aSongReachesThePlayerWithEachFieldInItsPlace() {
        // The list hands the player the song as JSON text; the player reads it back.
        val song = SongItem("River Walk", "04:05", "cover.png", "cover_large.png", "river_walk.mp3", "2")

        // Distinct values in all six fields would reveal any two that were swapped.
        assertEquals(song, SongJson.fromJson(song.toJson().toString()))
    }
}
