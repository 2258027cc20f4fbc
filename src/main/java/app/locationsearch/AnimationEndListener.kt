package app.locationsearch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 动画结束监听器，用于重置速度和加载标志
 */
class AnimationEndListener(private val dialog: LocationSearchDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.lastSpeed = 100f
        dialog.isLoading = false
    }
}
