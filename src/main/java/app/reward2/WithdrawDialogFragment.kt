package app.reward2

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.lifecycleScope
import app.databinding.DialogWithdrawBinding
import app.permission.CountdownTimer
import app.remoteconfig.BaseBindingDialogFragment
import app.text.ObfuscatedStrings
import app.util2.WindowUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WithdrawDialogFragment : BaseBindingDialogFragment<DialogWithdrawBinding>() {

    companion object {
        fun newInstance() = WithdrawDialogFragment()
    }

    override fun getLogTag(): String = ObfuscatedStrings.decode(
        "",
        "",
    )

    override fun getWidth(): Int = -1

    override fun getHeight(): Int = -1

    override fun getDimAmount(): Float = 0f

    override fun initViews() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val rotateAnimator = ValueAnimator.ofFloat(360f).apply {
            addUpdateListener { binding.rotateView.rotation = it.animatedValue as Float }
            interpolator = LinearInterpolator()
            duration = 3000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        val ringAnimator = ValueAnimator.ofFloat(0.2f, 1f).apply {
            addUpdateListener {
                val alpha = it.animatedValue as Float
                binding.ringOuter.alpha = alpha
                binding.ringMiddle.alpha = alpha
                binding.ringInner.alpha = alpha
            }
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        ValueAnimator.ofFloat(0.3f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.pulseView.scaleX = value
                binding.pulseView.scaleY = value
                binding.pulseView.alpha = value
            }
            interpolator = OvershootInterpolator()
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {   // 彈出動畫結束後開始旋轉與閃爍
                    rotateAnimator.start()
                    ringAnimator.start()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }

        var remainingTime = 100
        lifecycleScope.launch(Dispatchers.IO) {
            CountdownTimer.tickerFlow(30.toDuration(DurationUnit.MILLISECONDS), count = remainingTime)
                .onEach {
                    binding.progressBar.progress = 100 - remainingTime
                    remainingTime--
                }
                .onCompletion {
                    rotateAnimator.cancel()
                    ringAnimator.cancel()
                    dismissAllowingStateLoss()
                }
                .launchIn(lifecycleScope)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogWithdrawBinding = DialogWithdrawBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        WindowUtils.applySystemBars(requireActivity(), true)
    }
}
