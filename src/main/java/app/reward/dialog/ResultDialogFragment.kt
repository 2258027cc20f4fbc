package app.reward.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.databinding.ResultDialogBinding
import app.reward.dialog.FirstTaskManager as DigitPadding
import app.dialog.EventReporter
import eventbus.EventBus
import eventbus.ServiceLocator
import app.permission.setVisible
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.RemoteConfigManager
import app.reward2.AdDialogLauncher
import app.sound.SoundPlayer as SoundPlayerHolder
import app.text.ObfuscatedStrings
import com.app.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResultDialogFragment : BaseBindingDialogFragment<ResultDialogBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ResultDialogBinding {
        return ResultDialogBinding.inflate(inflater, container, false)
    }

    override fun getLogTag(): String = ObfuscatedStrings.decode(
        "",
        ""
    )

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.TOP

    override fun getDimAmount(): Float = 0.9f

    override fun initViews() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        SoundPlayerHolder.play(R.raw.result_sound)

        val config = RemoteConfigManager.instance
        val limits = config.getLimits()

        val coins = limits.total
        if (coins % 100 == 0) {
            binding.countdown.setValue(
                DigitPadding.zeroPadding(((coins / 100).toString()).length),
                false
            )
        } else {
            val coinsArr = (coins / 100f).toString().split(
                ObfuscatedStrings.decode("", "")
            )
            binding.countdown.setValue(
                "${DigitPadding.zeroPadding(coinsArr[0].length)}.${DigitPadding.zeroPadding(coinsArr[1].length)}",
                false
            )
        }

        if (coins % 100 == 0) {
            binding.countdown.setValue("${coins / config.getLimits().perPage}", false)
        } else {
            binding.countdown.setValue(
                "${coins.toFloat()  / config.getLimits().perPage}",
                false
            )
        }

        lifecycleScope.launch {
            delay(500)
            binding.contentView.setVisible()
            ValueAnimator.ofFloat(.2f, 1f).apply {
                setDuration(150L)
                addUpdateListener { _ ->
                    binding.contentView.alpha = animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        lifecycleScope.launch {
                            delay(180L)
                            binding.scaleLayer.setVisible()
                            ValueAnimator.ofFloat(.7f, 1f).apply anim@{
                                duration = 250L
                                interpolator = LinearInterpolator()
                                addUpdateListener {
                                    binding.scaleLayer.apply {
                                        scaleX = this@anim.animatedValue as Float
                                        scaleY = this@anim.animatedValue as Float
                                    }
                                }
                                start()
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
        }

        binding.continueButton.setOnClickListener { v ->
            v.isClickable = false
            this@ResultDialogFragment.dismissAllowingStateLoss()
            ServiceLocator.instance.get(EventBus::class.java)
                .enqueue(AdFragment::class.java.name, AdFragment(), 0L)
            EventReporter.reportEvent(
                "",
                "",
                AdDialogLauncher::class.java.name,
                ServiceLocator.instance.get(EventBus::class.java),
                AdDialogLauncher::class.java.name,
                AdDialogLauncher(),
                0L
            )
        }

        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
