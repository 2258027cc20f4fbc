package app.dialog2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.remoteconfig.BaseBindingDialogFragment
import app.tracking.EventTracker
import app.text.StringDecoder
import app.prefs.PrefsHolder
import databinding.CountdownDialogBinding
import device.info.getScreenWidth
import kotlin.jvm.JvmStatic

class CountdownDialog2 : BaseBindingDialogFragment<CountdownDialogBinding>() {

    private val durationMillis = PrefsHolder.instance().getLong(
        StringDecoder.decode("", ""),
        7990L
    )
    private val maxMillis = 10000L
    private val remainingMillis = maxMillis - durationMillis
    private var barWidth = 50f
    var onConfirm: () -> Unit = {}

    override fun getLogTag() = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CountdownDialogBinding.inflate(inflater, container, false)

    override fun initViews() {
        context?.let { barWidth = getScreenWidth(it) * 0.7f }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.remainingText.text = String.format(StringDecoder.decode("", ""), CheckInManager.formatMoney(remainingMillis))
        playProgressAnimation()
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }

    private fun onConfirmClick(v: View?) {
        EventTracker.logEvent(StringDecoder.decode("", ""))
        onConfirm.invoke()
        dismiss()
    }

    fun playProgressAnimation() {
        if (durationMillis == 0L) return
        val totalDuration = 800L
        val targetDays = (durationMillis / 100).toInt()
        val progressAnim = ValueAnimator.ofInt(0, targetDays).apply {
            duration = totalDuration
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                binding.progressBar.progress = value
            }
        }
        // Moves the remaining-amount label along the bar in step with the progress
        val targetPoints = barWidth * targetDays * 0.01f
        val pointMoveAnim = ObjectAnimator.ofFloat(binding.remainingText, StringDecoder.decode("", ""), 0f, targetPoints).apply {
            duration = totalDuration
            addUpdateListener { valueAnimator -> }
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(progressAnim, pointMoveAnim)
        }
        animatorSet.start()
    }

    companion object {
        @JvmStatic
        fun newInstance() = CountdownDialog2()
    }
}
