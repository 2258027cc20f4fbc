package app.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.lifecycle.lifecycleScope
import app.ads.bidding.TaskCoordinator
import app.permission.setVisible
import app.reward.TaskSlot
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog that shows a task's coin reward; the displayed amount is the stored reward divided by the
 * local task manager's scale.
 */
class RewardAdDialog : BaseActivity(R.layout.dialog_reward_ad) {

    private var coinNum = 0

    /**
     * Waits 250 ms before storing the reward and showing it, so the value lands after the dialog
     * has started drawing.
     */
    private fun updateTextAfterDelay(taskCompletedMessage: TaskSlot) {
        lifecycleScope.launch {
            delay(250L)
            coinNum = taskCompletedMessage.taskReward
            // Integer division truncates: a reward of 250 with scale 100 shows "2". A scale of
            // zero throws.
            binding.coinText.text =
                (coinNum / TaskCoordinator.instance.localTaskManager.scale).toString()
        }
    }

    // Once the opening animation ends: pops the coin layer in, then fades in the rest of the dialog.
    class LaunchOnEndListener(private val dialog: RewardAdDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            dialog.lifecycleScope.launch {
                // Re-renders from coinNum, which stays 0 if this runs before the delayed update
                // has stored the reward.
                dialog.binding.coinText.text =
                    (dialog.coinNum / TaskCoordinator.instance.localTaskManager.scale).toString()
                dialog.binding.layer.setVisible()

                // Overshoots to 110% and settles at 100%, starting from 75%, for a pop-in effect.
                val scaleAnimator = ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).also { animator ->
                    animator.duration = 600L
                    animator.interpolator = LinearInterpolator()
                    animator.addUpdateListener {
                        dialog.binding.layer.scaleX =
                            animator.animatedValue as Float
                        dialog.binding.layer.scaleY =
                            animator.animatedValue as Float
                    }
                }

                // The reward flow is observed and the reward group shown only after the pop
                // finishes.
                scaleAnimator.doOnEnd {
                    dialog.observeRewardFlow()
                    dialog.binding.rewardGroup.setVisible()
                    // Fades the remaining views together from 30% to full opacity in 150 ms.
                    ValueAnimator.ofFloat(0.3f, 1.0f).also { valueAnimator ->
                        valueAnimator.duration = 150L
                        valueAnimator.addUpdateListener {
                            dialog.binding.coinBg.alpha =
                                valueAnimator.animatedValue as Float
                            dialog.binding.coinIcon.alpha =
                                valueAnimator.animatedValue as Float
                            dialog.binding.titleText.alpha =
                                valueAnimator.animatedValue as Float
                            dialog.binding.rewardText.alpha =
                                valueAnimator.animatedValue as Float
                            dialog.binding.closeButton.alpha =
                                valueAnimator.animatedValue as Float
                            dialog.binding.taskBadge.alpha =
                                valueAnimator.animatedValue as Float
                        }
                        // The task flow is observed only once the fade has completed.
                        valueAnimator.doOnEnd {
                            dialog.callObserveTaskFlow()
                        }

                        valueAnimator.start()
                    }
                }
                scaleAnimator.start()
            }
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }
}
