package app.withdraw.ui

import app.databinding.AnimatedDialogBinding
import app.remoteconfig.BaseBindingDialogFragment
import app.reward2.WalletManager
import app.text.StringDecoder
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator

class AnimatedDialog : BaseBindingDialogFragment<AnimatedDialogBinding>() {

    companion object {
        private fun applyTranslationY(
            dialog: AnimatedDialog,
            updatedAnimation: ValueAnimator
        ) {
            val animatedValue = updatedAnimation.animatedValue as Float
            dialog.binding!!.bounceView.translationY = animatedValue
        }

        private fun applyPulseScale(
            dialog: AnimatedDialog,
            updatedAnimation: ValueAnimator
        ) {
            val animatedValue = updatedAnimation.animatedValue as Float
            dialog.binding!!.pulseView.scaleX = animatedValue
            dialog.binding!!.pulseView.scaleY = animatedValue
        }

        private fun applyFadeScale(
            dialog: AnimatedDialog,
            updatedAnimation: ValueAnimator
        ) {
            val animatedValue = updatedAnimation.animatedValue as Float
            dialog.binding!!.fadeView.scaleX = animatedValue
            dialog.binding!!.fadeView.scaleY = animatedValue
            dialog.binding!!.fadeView.alpha = animatedValue
        }

        private fun onDismissClick(
            dialog: AnimatedDialog,
            it: View?
        ) {
            dialog.dismissAllowingStateLoss()
        }

        private fun onCloseClick(
            dialog: AnimatedDialog,
            it: View?
        ) {
            dialog.dismissAllowingStateLoss()
        }
    }


    override fun initViews() {

        val translateAnimator = ValueAnimator.ofFloat(-10f, 10f).apply {
            addUpdateListener {
                applyTranslationY(this@AnimatedDialog, it)
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateInterpolator()
            duration = 700
        }

        val pulseAnimator = ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener {
                applyPulseScale(this@AnimatedDialog, it)
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        val fadeScaleAnimator = ValueAnimator.ofFloat(0.3f, 1f).apply {
            addUpdateListener {
                applyFadeScale(this@AnimatedDialog, it)
            }
            interpolator = OvershootInterpolator()
            duration = 300

            addListener(AnimatorChainListener(pulseAnimator, translateAnimator))
        }

        fadeScaleAnimator.start()

        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                fadeScaleAnimator.removeAllListeners()
                fadeScaleAnimator.cancel()
                pulseAnimator.cancel()
                translateAnimator.cancel()
            }
        })

        binding.pulseView.setOnClickListener {
            onDismissClick(this, it)
        }

        binding.closeButton.setOnClickListener {
            onCloseClick(this, it)
        }
        val currentNum = WalletManager.getAdCount()
        val total = 5
        val progress = currentNum * 100 / total
        binding.progressBar.setProgress(progress)
        binding.totalText.text = "/5"
        binding.countText.text = currentNum.toString()
    }

    // Starts the looping pulse and bounce animations once the intro animation ends
    class AnimatorChainListener(
        private val pulseAnimator: ValueAnimator,
        private val translateAnimator: ValueAnimator
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(anim: Animator) {}
        override fun onAnimationRepeat(anim: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            pulseAnimator.start()
            translateAnimator.start()
        }
    }

    override fun getLogTag(): String = StringDecoder.decode(
        "",
        ""
    )

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AnimatedDialogBinding.inflate(inflater, container, false)

    override fun getDimAmount(): Float = 0f

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

}
