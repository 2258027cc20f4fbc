package app.reward.dialog

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import app.remoteconfig.RemoteConfigManager

class ProgressAnimatorListener(
    private val noviceReward: Int,
    private val host: RewardDialogFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Multiples of 100 use integer division, any other value is shown as a fraction
        if (noviceReward % 100 == 0) {
            host.binding.progressText.text = (noviceReward / RemoteConfigManager.instance.total).toString()
        } else {
            host.binding.progressText.text =
                (noviceReward.toFloat() / RemoteConfigManager.instance.total).toString()
        }

        val observerScope = host
        observerScope.lifecycleScope.launchWhenResumed {
            DelayedRevealCoroutine(host).run()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
