package app.auth

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.permission.setGone
import app.permission.setVisible
import app.remoteconfig.BaseActivity
import app.result.ResultBinding
import app.text.ObfuscatedStrings
import Tracking.Logger.AdLogger
import app.util2.WindowUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class ResultActivity : BaseActivity() {

  override fun getPageName(): String {
    return ObfuscatedStrings.StringDecoder.decode("", "")
  }

  override val binding: ResultBinding by lazy {
    ResultBinding.inflate(layoutInflater)
  }

  override val viewModel: PingViewModel by viewModels()

  override fun initView() {
    WindowUtils.setFullScreen(this, true)
    binding.closeButton.setOnClickListener { finish() }
    binding.backButton.setOnClickListener { finish() }

    val host = intent.getStringExtra(ObfuscatedStrings.StringDecoder.decode("", ""))
    host?.let {
      loadStats(it)
    }
  }

  fun loadStats(host: String) {
    lifecycleScope.launch(Dispatchers.IO) {
      try {
        // Perform ping test
        val stats = viewModel.pingHost(host)

        // Build the stats summary
        val adLog = (ObfuscatedStrings.StringDecoder.decode("", "") + stats.totalCount +
            ObfuscatedStrings.StringDecoder.decode("", "") + (stats.totalCount - stats.timeoutCount) +
            ObfuscatedStrings.StringDecoder.decode("", "") + stats.timeoutCount +
            ObfuscatedStrings.StringDecoder.decode("", "") + stats.range +
            ObfuscatedStrings.StringDecoder.decode("", "") + stats.jitter +
            ObfuscatedStrings.StringDecoder.decode("", "") + stats.score +
            "\n                ").trimIndent()
        lifecycleScope.launch(Dispatchers.Main) {
          var currentNumber = 0

          // Create an animator to count up to totalCount in 15 seconds
          val animator = ValueAnimator.ofInt(1, stats.totalCount.toInt()).apply {
            duration = 15000 // 15 seconds
            interpolator = LinearInterpolator() // Linear animation for smooth count-up

            // Update the number every frame
            addUpdateListener { animation ->
              val animatedValue = animation.animatedValue as Int
              if (currentNumber != animatedValue) {
                currentNumber = animatedValue
                binding.totalText.text = animatedValue.toString()

                lifecycleScope.launch {
                  delay(500)
                  if (!animation.isRunning) return@launch
                  if (stats.timeoutCount == 0L) {
                    binding.successText.text = animatedValue.toString()
                    binding.failedText.text = stats.timeoutCount.toString()
                  } else {
                    binding.successText.text = ObfuscatedStrings.StringDecoder.decode("", "")
                    binding.failedText.text = ObfuscatedStrings.StringDecoder.decode("", "")
                  }
                }

                binding.scoreText.text = Random.nextInt(stats.range.toInt() + 30).toString()
              }
            }

            addListener(object : Animator.AnimatorListener {
              override fun onAnimationStart(animation: Animator) {}
              override fun onAnimationEnd(animation: Animator) {
                // Set final values when animation finishes
                binding.totalText.text = stats.totalCount.toString()
                binding.successText.text = (stats.totalCount - stats.timeoutCount).toString()
                binding.failedText.text = stats.timeoutCount.toString()
                binding.scoreText.text = stats.score.toInt().toString()
                binding.progressView.setGone()
                binding.closeButton.setVisible()
                binding.statusText.text = ObfuscatedStrings.StringDecoder.decode("", "")
              }
              override fun onAnimationCancel(animation: Animator) {}
              override fun onAnimationRepeat(animation: Animator) {}
            })
          }

          // Start the animation
          animator.start()
        }
        AdLogger.forTag(ObfuscatedStrings.StringDecoder.decode("", "")).log(adLog)
      } catch (e: Exception) {
        AdLogger.forTag(ObfuscatedStrings.StringDecoder.decode("", "")).log(ObfuscatedStrings.StringDecoder.decode("", "") + e.message)
      }
    }
  }

  companion object {
    // Opens the screen on the host it pings, under the extra initView reads.
    fun start(context: Context, host: String) {
      val intent = Intent(context, ResultActivity::class.java)
      intent.putExtra(ObfuscatedStrings.StringDecoder.decode("", ""), host)
      context.startActivity(intent)
    }
  }
}
