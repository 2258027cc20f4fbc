/*
 * Drives MusicTimerActivity with a song passed to it as JSON in the starting intent.
 * ShadowMediaPlayer is told the song lasts ten seconds, so the player prepares with no real audio
 * and its position moves with the looper's clock, while the progress bar's max comes from that
 * duration. Tests press play and pause and advance the paused main looper with idleFor to check
 * that progress follows playback, holds on pause and on leaving the screen, and starts over after
 * the song ends. The cover test instead polls on the real clock, because the image load finishes
 * off the main thread.
 */
package com.mob.ui.musictimer

import android.content.Intent
import android.os.Looper
import app.music.SongItem
import app.music.toJson
import app.text.StringDecoder
import coil.util.CoilUtils
import com.app.mobile.ui.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MusicTimerActivityTest {

    /**
     * img1, the first image address, is the one the cover test expects on screen.
     */
    private val song = SongItem(
        "River Walk", "04:05", "http://127.0.0.1:8788/music/river_walk.png",
        "http://127.0.0.1:8788/music/river_walk_large.png", "http://127.0.0.1:8788/music/river_walk.mp3", "2"
    )

    @Before
    fun tenSecondsOfMusic() {
        // The player under test plays no sound: it is told how long the song at that address lasts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.mp3Url), ShadowMediaPlayer.MediaInfo(10_000, 0))
    }

    /**
     * Returns the controller rather than the activity so a test can drive lifecycle steps such as
     * pause.
     */
    private fun openPlayerScreen(): ActivityController<MusicTimerActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MusicTimerActivity::class.java)
            .putExtra(StringDecoder.decode("", ""), song.toJson().toString())
        val screen = Robolectric.buildActivity(MusicTimerActivity::class.java, intent).setup()
        // Draining the looper lets preparation and the first screen update run before any test
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun openPlayer(): MusicTimerActivity = openPlayerScreen().get()

    @Test
    fun thePlayerShowsTheSongsTitleAndCover() {
        val player = openPlayer()

        assertEquals("River Walk", player.binding.titleText.text.toString())
        assertEquals("River Walk", player.binding.header.titleView.text.toString())
        var cover = CoilUtils.result(player.binding.cover)
        // A real ten-second deadline; each turn drains the looper so the finished image load can
        // reach the view.
        val until = System.currentTimeMillis() + 10_000
        while (cover == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            cover = CoilUtils.result(player.binding.cover)
        }
        // If the loop timed out, cover is null and the comparison fails.
        assertEquals(song.img1, cover?.request?.data)
    }

    @Test
    fun playAdvancesTheProgressAndPauseStopsIt() {
        val player = openPlayer()
        val progress = player.binding.progressBar
        // The bar's max is the song length in milliseconds.
        assertEquals(10_000, progress.max)
        assertEquals(0, progress.progress)

        player.binding.playPauseButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(player.mediaPlayer.isPlaying)
        // Two seconds of looper time become 2,000 ms of progress.
        assertEquals(2_000, progress.progress)

        player.binding.playPauseButton.performClick()
        // Read right after the second press, which pauses playback.
        val paused = progress.progress
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(paused, progress.progress)

        player.binding.playPauseButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The third press resumes from where it stopped, so one more second gives paused plus
        // 1,000.
        assertEquals(paused + 1_000, progress.progress)
    }

    @Test
    fun aFinishedSongPlaysAgainFromTheStart() {
        val player = openPlayer()
        val progress = player.binding.progressBar

        player.binding.playPauseButton.performClick()
        // Eleven seconds runs past the ten-second song, so playback completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertFalse(player.mediaPlayer.isPlaying)

        // The timer was wound back when the song ended, so the bar follows the song once more.
        player.binding.playPauseButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Exactly 1,000 shows that progress started again from 0 and not from the end of the song.
        assertEquals(1_000, progress.progress)
    }

    @Test
    fun leavingTheScreenWhilePlayingStopsTheProgressAndShowsPlay() {
        val screen = openPlayerScreen()
        val player = screen.get()
        player.binding.playPauseButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // pause() takes the activity through onPause while the song is still playing.
        screen.pause()
        val left = player.binding.progressBar.progress
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(left, player.binding.progressBar.progress)
        // The button must show the play icon again after leaving.
        assertEquals(R.drawable.ic_play, shadowOf(player.binding.playPauseButton.drawable).createdFromResId)
    }
}
