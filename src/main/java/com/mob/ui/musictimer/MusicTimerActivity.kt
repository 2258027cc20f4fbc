package com.mob.ui.musictimer

import app.permission.ToastUtils as ClipboardHelper
import app.music.MusicApp
import app.music.SongItem
import app.music.SongJson
import app.remoteconfig.BaseActivity
import app.text.StringDecoder
import app.util2.WindowUtils
import com.app.mobile.ui.core.R
import Tracking.Logger
import databinding.ActivityMusicTimerBinding
import coil.load
import coil.transform.RoundedCornersTransformation

import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.View

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.timer.CountDownTimerImpl
import androidx.core.timer.OnTimerListener

class MusicTimerActivity : BaseActivity(),
    MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
    OnTimerListener {
    override fun getPageName(): String
        = StringDecoder.decode(
            "",
            ""
        )
    override val viewModel: MusicApp by viewModels()
    override val binding: ActivityMusicTimerBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMusicTimerBinding.inflate(
            layoutInflater
        )
    }


    val songInfo: SongItem? by lazy {
        SongJson.fromJson(
            intent.getStringExtra(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        )
    }

    val mediaPlayer: MediaPlayer by lazy {

        val mediaPlayer: MediaPlayer = MediaPlayer()
        mediaPlayer.setOnPreparedListener(this@MusicTimerActivity)
        mediaPlayer.setOnErrorListener(this@MusicTimerActivity)
        mediaPlayer.setOnCompletionListener(this@MusicTimerActivity)
        mediaPlayer.setOnInfoListener(this@MusicTimerActivity)
        mediaPlayer.setOnBufferingUpdateListener(this@MusicTimerActivity)
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        return@lazy mediaPlayer
    }

    override fun initView() {
        WindowUtils.setStatusBar(this, Color.WHITE, true)
        (binding.header.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0, WindowUtils.getStatusBarHeight(this), 0, 0
        )


        binding.header.reset()
        val title = songInfo?.title ?: StringDecoder.decode(
            "",
            ""
        )
        binding.header.setTitle(title)
        binding.cover.load(
            songInfo?.image1
        ) {
            transformations(
                RoundedCornersTransformation(
                    resources.getDimension(
                        com.app.mobile.ui.core.R.dimen.image_corner_radius
                    )
                )
            )
        }

        binding.titleText.text = title

        // Toggles playback; before the player is prepared only a notice is given
        binding.playPauseButton.setOnClickListener { v: View? ->
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                progressTimer?.pause()
                binding.playPauseButton.setImageResource(R.drawable.ic_play)
            } else if (prepared) {
                mediaPlayer.start()
                progressTimer?.start()
                binding.playPauseButton.setImageResource(R.drawable.ic_pause)
            } else {
                ClipboardHelper.copy(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                Logger.AdLogger.log(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }
        }

        mediaPlayer.reset()
        mediaPlayer.setDataSource(songInfo?.mp3Url)
        mediaPlayer.prepareAsync()
        Logger.AdLogger.log(
            StringDecoder.decode(
                "",
                ""
            ) + songInfo?.mp3Url
        )

    }

    var progressTimer: CountDownTimerImpl? = null
    var prepared = false
    override fun onCancel() {

    }

    override fun onTick(millisUntilFinished: Long) {
        // Elapsed time is the duration minus the time still remaining
        binding.progressBar.progress = (mediaPlayer.duration - millisUntilFinished).toInt()
    }

    override fun onFinish() {

    }

    override fun onPrepared(mp: MediaPlayer) {

        Logger.AdLogger.log(
            StringDecoder.decode(
                "",
                ""
            ) + mp.duration
        )
        prepared = true
        binding.progressBar.max = mp.duration
        progressTimer = CountDownTimerImpl(mp.duration.toLong(), 200L).apply {

            this.setOnTimerListener(this@MusicTimerActivity)
        }
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {

        Logger.AdLogger.log(
            StringDecoder.decode(
                "",
                ""
            ) + what + "," + extra
        )

        return false
    }

    override fun onCompletion(mp: MediaPlayer?) {
        progressTimer?.reset()
        binding.playPauseButton.setImageResource(R.drawable.ic_play)

    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {

        Logger.AdLogger.log(
            StringDecoder.decode(
                "",
                ""
            ) + what + "," + extra
        )
        return false
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
        progressTimer?.release()
    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            progressTimer?.pause()
            binding.playPauseButton.setImageResource(R.drawable.ic_play)
        }
        mediaPlayer.pause()
    }
}
