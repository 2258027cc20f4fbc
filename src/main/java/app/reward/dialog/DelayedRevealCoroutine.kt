package app.reward.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.permission.CountdownTimer
import app.permission.setGone
import app.permission.setVisible
import kotlinx.coroutines.delay
import app.text.StringDecoder

/**
 * 延迟一秒后播放动画并开始倒计时，倒计时结束时触发点击区域。
 */
class DelayedRevealCoroutine(private val fragment: RewardDialogFragment) {

    suspend fun run() {
        delay(1000L)
        fragment.pulseAnimator = fragment.createPulseAnimator(
            *arrayOf<View>(fragment.binding.pulseIcon)
        ).also { it.start() }
        fragment.binding.animationView.setVisible()
        fragment.binding.animationView.playAnimation()
        fragment.binding.countdownText.setVisible()
        with(CountdownTimer) {
            this.startCountdown(
                6, fragment.lifecycleScope, { t: Int ->
                    if (t == 0) fragment.binding.countdownText.setGone()
                    else fragment.binding.countdownText.text = t.toString() +
                        StringDecoder.decode("", "")
                }, onDone = {
                    fragment.binding.clickArea.run {
                        if (this.isClickable) performClick()
                    }
                }
            )
        }
    }
}
