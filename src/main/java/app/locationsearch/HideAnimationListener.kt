package app.locationsearch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 隐藏动画监听器，用于启动倒计时
 */
class HideAnimationListener(private val dialog: LocationSearchDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.startCountdownStatic()
    }
}
