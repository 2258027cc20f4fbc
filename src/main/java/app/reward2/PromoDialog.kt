package app.reward2

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import ad.slot.AdSlotManager
import app.animation.cancelOnDestroy
import app.animation.createButtonPressAnimator
import app.animation.createDialogShowAnimator
import app.databinding.DialogPromoBinding
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import app.tracking.EventTracker

/**
 * 全屏弹窗，不可取消，点击按钮后关闭。
 */
class PromoDialog : BaseBindingDialogFragment<DialogPromoBinding>() {

    override fun initViews() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        playShowAnimation()
        binding.actionButton.setOnClickListener {
            EventTracker.track(StringDecoder.decode("",""))
            dismissAllowingStateLoss()
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun playShowAnimation(){
        // 先播放弹窗出现动画，结束后再播放图片动画
        val closeAnimator: Animator = createButtonPressAnimator(binding.guideImage)
        cancelOnDestroy(closeAnimator)
        val openAnimator: Animator = createDialogShowAnimator(binding.contentLayer)
        openAnimator.addListener(
            AnimationChainListener(closeAnimator)
        )
        openAnimator.start()
    }

    override fun getWidth(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun getLogTag(): String
        = StringDecoder.decode("","")

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPromoBinding {

        // 返回 binding
        return DialogPromoBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * 动画结束后启动下一个动画
     */
    class AnimationChainListener(
        private val animator: Animator
    ) : Animator.AnimatorListener {

        /** 动画取消回调 */
        override fun onAnimationCancel(animation: Animator) {}

        /** 动画结束回调 */
        override fun onAnimationEnd(animation: Animator) {
            animator.start()
            AdSlotManager.getInstance().loadSlot(1020)
        }

        /** 动画重复回调 */
        override fun onAnimationRepeat(animation: Animator) {}

        /** 动画开始回调 */
        override fun onAnimationStart(animation: Animator) {}
    }
}
