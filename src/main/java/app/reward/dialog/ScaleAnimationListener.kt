package app.reward.dialog

import android.animation.ValueAnimator

/**
 * 控制缩放动画更新的监听器，实时将动画值应用到目标视图上。
 */
class ScaleAnimationListener(
    private val fragment: RewardDialogFragment,
    private val targetAnimator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.binding.scaleLayer.scaleX = targetAnimator.animatedValue as Float
        fragment.binding.scaleLayer.scaleY = targetAnimator.animatedValue as Float
    }
}
