package app.dialog

import android.animation.Animator
import app.permission.setVisible

class AnimatorEndListener(private val dialog: RewardAdDialog) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        dialog.binding.rewardIcon.setVisible()
    }

    override fun onAnimationCancel(animator: Animator) {
    }
    override fun onAnimationRepeat(animator: Animator) {
    }
    override fun onAnimationStart(animator: Animator) {
    }
}
