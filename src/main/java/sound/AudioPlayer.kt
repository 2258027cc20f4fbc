/*
 * Caches one SoundPool sound per raw resource: a first play only starts loading and parks its loop
 * count, the load listener plays it once loading succeeds, and later plays start at once.
 */
package sound

import android.media.AudioAttributes
import android.media.SoundPool
import androidx.annotation.RawRes
import app.permission.AppContextHolder

// A player a screen keeps: plays raw sounds (loop as SoundPool counts it: 0 once, -1 forever),
// pauses and resumes them with the screen, and is released with it.
class AudioPlayer {
    private val soundPool = SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()
    private val soundIds = HashMap<Int, Int>()
    private val pendingLoops = HashMap<Int, Int>()

    init {
        soundPool.setOnLoadCompleteListener { pool, soundId, status ->
            val loop = pendingLoops.remove(soundId)
            // status 0 means success; a failed load still drops its parked loop and plays nothing.
            if (status == 0 && loop != null) pool.play(soundId, 1f, 1f, 1, loop, 1f)
        }
    }

    fun play(@RawRes resId: Int, loop: Int) {
        val soundId = soundIds[resId]
        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, loop, 1f)
            return
        }
        val newId = soundPool.load(AppContextHolder.getContext(), resId, 1)
        // For example, play(res, -1) first stores the new id for res and parks -1; once loaded,
        // the sound loops until stopped.
        soundIds[resId] = newId
        pendingLoops[newId] = loop
    }

    fun pause() = soundPool.autoPause()

    fun resume() = soundPool.autoResume()

    /**
     * A released pool cannot play again, so the screen must not use this player afterwards.
     */
    fun release() = soundPool.release()
}
