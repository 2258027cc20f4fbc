package app.dialog2

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogCountdownBinding
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder

/**
 * 倒计时对话框
 * <p>
 * 作用: 显示倒计时, 3 秒后按钮恢复可点击
 */
class CountdownDialog : BaseBindingDialogFragment<DialogCountdownBinding>() {

    companion object {

        /**
         * 创建对话框实例
         *
         * @return CountdownDialog 实例
         */
        fun newInstance(): CountdownDialog {
            return CountdownDialog()
        }
    }

    /** 日志 TAG */
    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * 初始化视图
     * 禁止点击外部关闭, 启动倒计时动画
     */
    override fun initViews() {
        // 禁止点击外部关闭对话框
        this.setCanceledOnTouchOutside(false)

        // 设置按钮点击事件
        binding.closeButton.setOnClickListener { view -> this.onDismissClick(view) }
        // 初始状态不可点击, 默认半透明
        binding.closeButton.setAlpha(0.5f)
        binding.closeButton.setClickable(false)

        // 启动倒计时
        this.startCountdown()
    }

    /**
     * 启动倒计时动画
     * 3 秒后恢复按钮点击并更新文案
     */
    fun startCountdown() {
        // 3 秒倒计时动画
        val valueAnimator = ValueAnimator.ofInt(3, 0)
        valueAnimator.setDuration(3000L)
        valueAnimator.addUpdateListener { this.updateCountdownText(it) }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                binding.closeButton.setAlpha(1.0f)
                binding.closeButton.setClickable(true)
                // 倒计时结束后更新文案
                binding.countdownText.text =
                    StringDecoder.decode("", "")
            }

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
        valueAnimator.start()
    }

    /**
     * 关闭按钮点击回调
     */
    private fun onDismissClick(view: View) {
        // 关闭倒计时对话框
        this.dismiss()
    }

    /**
     * 更新倒计时文案
     *
     * @param valueAnimator 倒计时动画, 当前值作为剩余秒数
     */
    private fun updateCountdownText(valueAnimator: ValueAnimator) {
        val n = valueAnimator.animatedValue as Int
        binding.countdownText.text = String.format(
            StringDecoder.decode("", ""),
            n.toString()
        )
    }

    /**
     * 填充布局视图
     *
     * @param layoutInflater 布局填充器
     * @param viewGroup      父容器
     * @return 视图绑定对象
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): DialogCountdownBinding {
        return DialogCountdownBinding.inflate(layoutInflater, viewGroup, false)
    }
}
