/*
 * Plays raw sounds through short-lived MediaPlayers. A failed create is skipped without any error,
 * and each player frees itself when playback ends.
 */
package app.sound

import android.media.MediaPlayer
import androidx.annotation.RawRes
import app.permission.AppContextHolder

// Plays a raw sound once with the app context; each player is released when it completes.
object SoundPlayer {
    val instance: SoundPlayer
        get() = this

    fun play(@RawRes resId: Int) {
        // MediaPlayer.create returns null when the resource cannot be prepared, and then nothing
        // plays.
        val player = MediaPlayer.create(AppContextHolder.getContext(), resId) ?: return
        player.setOnCompletionListener { it.release() }
        player.start()
    }

    fun playSound(@RawRes resId: Int) = play(resId)
}
