package app.reward2

import ad.slot.AdSlotManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.lifecycleScope
import app.permission.setVisible
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import app.util2.WindowUtils
import com.app.mobile.ui.core.DialogUtils
import app.databinding.CashConfirmBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.animation.cancelOnDestroy

/**
 * 提现确认弹框
 */
class CashConfirmDialog : BaseBindingDialogFragment<CashConfirmBinding>() {

    var amount: String = StringDecoder.decode("", "")

    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): CashConfirmBinding {
        return CashConfirmBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        AdSlotManager.getInstanceLazy().loadAd(2000)
        arguments?.getString(StringDecoder.decode("", ""))
            ?.let { amount = it }
        isCanceledOnTouchOutside = false
        isCancelable = false

        val animator = ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.confirmButton.scaleX = value
                binding.confirmButton.scaleY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }

        val animator2 = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.fadeView.scaleX = value
                binding.fadeView.scaleY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }

        val animator3 = ValueAnimator.ofFloat(50f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.translateView.translationX = value
                binding.translateView.translationY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }

        val animator4 = ValueAnimator.ofFloat(0.3f, 1f).apply {
            interpolator = OvershootInterpolator()
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.scaleAlphaView.scaleX = value
                binding.scaleAlphaView.scaleY = value
                binding.scaleAlphaView.alpha = value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    animator.start()
                    animator2.start()
                    animator3.start()
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }
            })
        }
        animator4.start()
        cancelOnDestroy(animator4, animator, animator2, animator3)

        // 2秒后显示cancel
        lifecycleScope.launch {
            delay(2000)
            binding.cancelButton.setVisible()
        }
        binding.amountText.text = amount

        binding.confirmButton.setOnClickListener {
            val fragment = DialogUtils.getTaskPositionDialog(
                StringDecoder.decode("", "")
            )
            fragment.show(
                requireActivity().supportFragmentManager,
                StringDecoder.decode("", "")
            )
            dismissAllowingStateLoss()
        }

        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        WindowUtils.setFullScreen(requireActivity(), true)
    }

    companion object {
        fun create(cashNum: String?): CashConfirmDialog = newInstance(cashNum)

        fun newInstance(cashNum: String?): CashConfirmDialog {
            val fragment = CashConfirmDialog()
            val args = Bundle()
            args.putString(
                StringDecoder.decode("", ""),
                cashNum
            )
            fragment.arguments = args
            return fragment
        }
    }

}
