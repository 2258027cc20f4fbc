package app.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.permission.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardDialog {

    // Bounces the layer in, fades the views in, then starts the pulse and the interval
    private fun scaleBounceCoroutine() {
        binding.layer.visible()
        
        // Three keyframes are spaced evenly, so with a linear interpolator the scale goes from
        // 0.75 to 1.1 in the first 300 ms, then settles back to 1 in the last 300 ms.
        val animator = ValueAnimator.ofFloat(0.75f,1.1f,1f)
        animator.duration = 600
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            binding.layer.scaleX = animator.animatedValue as Float
            binding.layer.scaleY = animator.animatedValue as Float
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            // Android also calls onAnimationEnd after a cancel, so the fade chain runs even if the
            // bounce is cut short.
            override fun onAnimationEnd(animator: Animator) {
                binding.hintView.visible()
                // The fade starts at 0.3 rather than 0, so these views appear partly visible at
                // once and reach full opacity within 150 ms.
                val animator1 = ValueAnimator.ofFloat(0.3F, 1F)
                animator1.duration = 150
                animator1.addUpdateListener {
                    binding.noviceView.alpha = animator1.animatedValue as Float
                    binding.closeView.alpha = animator1.animatedValue as Float
                    binding.titleView.alpha = animator1.animatedValue as Float
                    binding.coinsView.alpha = animator1.animatedValue as Float
                    binding.taskView.alpha = animator1.animatedValue as Float
                    binding.rewardView.alpha = animator1.animatedValue as Float
                    binding.buttonView.alpha = animator1.animatedValue as Float
                }
                animator1.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    override fun onAnimationStart(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // Running in lifecycleScope means the 150 ms wait is cancelled if the
                        // lifecycle is destroyed, so the pulse and interval never start after
                        // teardown.
                        lifecycleScope.launch {
                            delay(150)
                            binding.contentView.visible()
                            createPulseAnimator(binding.imageView).start()
                            interval.start()
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }
                })
                animator1.start()
            }

            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }
        })
        animator.start()
    }
}
