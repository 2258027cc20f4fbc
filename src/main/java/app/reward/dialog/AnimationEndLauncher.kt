package app.reward.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.permission.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnimationEndLauncher(
    private val host: RewardDialogFragment,
    private val noviceReward: Int,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        host.lifecycleScope.launch {
            // Wait 180 ms, then show the reveal view and scale it in
            delay(180)
            host.binding.revealView.setVisible()

            ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).apply {
                duration = 450
                interpolator = LinearInterpolator()
                addUpdateListener(ScaleAnimationListener(host, this))
                addListener(ProgressAnimatorListener(noviceReward, host))
            }.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
