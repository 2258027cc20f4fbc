package app.reward2

import ad.slot.AdSlotManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.account.UserManager
import app.json2.TimeSync as Time
import app.permission.setVisible
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import app.tracking.EventTracker
import app.util2.WindowUtils
import calendar.reminder.CalendarHelper
import com.app.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogCashOutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CashOutDialog : BaseBindingDialogFragment<DialogCashOutBinding>() {


    @JvmField
    var cashNum: String = StringDecoder.decode("", "")

    companion object {
        fun create(cashNum: String?): CashOutDialog = newInstance(cashNum)

        fun newInstance(cashNum: String?): CashOutDialog {
            val fragment = CashOutDialog()
            val bundle = Bundle()
            bundle.putString(
                StringDecoder.decode("", ""),
                cashNum
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCashOutBinding {
        return DialogCashOutBinding.inflate(inflater, container, false)
    }

    override fun getDimAmount(): Float {
        return 0.9f
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }


    override fun initViews() {
        AdSlotManager.getInstanceLazy().loadAd(2000)
        arguments?.let {
            cashNum = it.getString(
                StringDecoder.decode("", "")
            ) ?: StringDecoder.decode("", "")
        }
        isCanceledOnTouchOutside = false
        setCancelable(false)
        binding.nicknameText.text = UserManager.instance.getUserInfo()?.nickname
        binding.titleText.text = getString(R.string.text_congratulations)
        binding.timeText.text = Time.formatNow()

        val colorAnim = ValueAnimator.ofFloat(1f, 0.9f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                binding.confirmButton.scaleX = value
                binding.confirmButton.scaleY = value
            }
        }

        val btnAlpha = ValueAnimator.ofFloat(0.5f, 1.0f).apply {
            duration = 60
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                binding.confirmButton.alpha = value
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    colorAnim.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }

        val animCol = ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {

            interpolator = LinearInterpolator()
            duration = 240
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                binding.pulseView.scaleX = value
                binding.pulseView.scaleY = value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    lifecycleScope.launch {
                        delay(300)
                        binding.confirmButton.setVisible()
                        btnAlpha.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }

        val counterScale = ValueAnimator.ofFloat(3f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 240
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                binding.counterView.scaleX = value
                binding.counterView.scaleY = value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    animCol.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }

        val counterAlpha = ValueAnimator.ofFloat(0.1f, 1.0f).apply {
            interpolator = LinearInterpolator()
            duration = 240
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                binding.counterView.alpha = value
            }
        }

        ValueAnimator.ofFloat(0.0f, 1.0f)
            .apply {
                interpolator = LinearInterpolator()
                duration = 210
                addUpdateListener { animation: ValueAnimator ->
                    val value = animation.animatedValue as Float
                    binding.textView.alpha = value
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        counterScale.start()
                        counterAlpha.start()
                        binding.counterView.setVisible()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                start()
            }
        binding.confirmButton.setOnClickListener {
            btnAlpha.cancel()
            colorAnim.cancel()
            dismissAllowingStateLoss()
            if (CalendarHelper.hasCalendarPermission(activity)) {
                GlobalScope.launch(Dispatchers.IO) {
                    CalendarHelper.scheduleWeekReminders(
                        activity,
                        true
                    )
                }
            } else {
                CalendarHelper.requestCalendarPermission(activity)
                EventTracker.trackEvent(
                    StringDecoder.decode("", "")
                )
            }
        }
    }

    override fun getLogTag(): String =
        StringDecoder.decode("", "")

    override fun onResume() {
        super.onResume()
        WindowUtils.setFlag(requireActivity(), true)
    }

}
