package app.dialog2

import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.permission.setInvisible
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import app.tracking.EventTracker
import app.dialog2.CheckInManager
import com.app.mobile.ui.core.R
import databinding.VideoCountDialogBinding

class VideoCountDialog : BaseBindingDialogFragment<VideoCountDialogBinding>() {

    var onConfirm: () -> Unit = {}

    private var pulseAnimator: ValueAnimator? = null

    override fun getLogTag(): String
        = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = VideoCountDialogBinding.inflate(inflater, container, false)

    override fun initViews() = with(binding) {
        lottieView.Dggg1gD848g(StringDecoder.decode("", ""))
        lottieView.D957rrDr1rr(StringDecoder.decode("", ""))
        CheckInManager.streakCount.takeIf { it > 0 }?.let { count -> showVideoCount(count, requireContext()) } ?: tvCount.setInvisible()
        btnCancel.setOnClickListener {
            EventTracker.trackEventFour(StringDecoder.decode("", ""))
            dismiss()
        }
        btnConfirm.setOnClickListener {
            EventTracker.trackEventFour(StringDecoder.decode("", ""))
            dismiss()
            onConfirm()
        }
        btnLater.setOnClickListener {
            EventTracker.trackEventFour(StringDecoder.decode("", ""))
            dismiss()
        }
        startPulseAnimation()
    }

    fun startPulseAnimation() {
        pulseAnimator?.cancel()
        pulseAnimator = ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.pulseView.scaleX = scale
                binding.pulseView.scaleY = scale
            }
            start()
        }
    }

    override fun onDestroyView() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroyView()
    }

    fun showVideoCount(videoCnt: Int, context: Context) {
        val text = String.format(
            StringDecoder.decode("", ""),
            videoCnt.toString()
        )

        val spannable = SpannableString(text)
        val countStr = videoCnt.toString()
        val wordStr = StringDecoder.decode("", "")

        // Highlight the count and the keyword in the same color
        ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.CfCff1ff290, context.theme)).run {
            text.indexOf(countStr).takeIf { it >= 0 }?.also { spannable.setSpan(this, it, it + countStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }
            ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.CfCff1ff290, context.theme)).run {
                text.indexOf(wordStr).also { spannable.setSpan(this, it, it + wordStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }
            }
        }

        binding.tvCount.text = spannable
    }

    companion object {
        @JvmStatic
        fun newInstance() = VideoCountDialog()
    }
}
