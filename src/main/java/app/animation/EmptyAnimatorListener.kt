/*
 * Gives empty bodies for all four Animator.AnimatorListener callbacks, so an open subclass can
 * override only the events it needs to handle.
 */
package app.animation

import android.animation.Animator

// 创建一个空的 AnimatorListener 实现
open class EmptyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // 动画开始时调用，不执行任何操作
    }

    override fun onAnimationEnd(animation: Animator) {
        // 动画结束时调用，不执行任何操作
    }

    override fun onAnimationCancel(animation: Animator) {
        // 动画取消时调用，不执行任何操作
    }

    override fun onAnimationRepeat(animation: Animator) {
        // 动画重复时调用，不执行任何操作
    }
}
