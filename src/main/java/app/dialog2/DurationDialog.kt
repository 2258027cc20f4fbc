package app.dialog2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.remoteconfig.BaseBindingDialogFragment
import app.tracking.EventTracker
import app.text.StringDecoder
import app.prefs.PrefsHolder
import databinding.DurationDialogBinding
import com.app.mobile.ui.core.R
import kotlin.jvm.JvmStatic

class DurationDialog : BaseBindingDialogFragment<DurationDialogBinding>() {

    override fun getLogTag() = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DurationDialogBinding.inflate(inflater, container, false)

    override fun initViews() {
        val day = PrefsHolder.instance().getInt(
            StringDecoder.decode("", ""), 1
        )
        val money = CheckInManager.getRewardPoints(day) * 1L
        PrefsHolder.instance().putInt(StringDecoder.decode("", ""), day + 1)

        val moneyString = CheckInManager.formatMoney(money)
        val tipText = String.format(StringDecoder.decode("", ""), moneyString)
        binding.rewardText.text = CheckInManager.highlightText(requireContext(), R.color.reward_highlight, tipText, moneyString)

        val newDuration = CheckInManager.addPoints(money)
        binding.totalText.text = CheckInManager.formatMoney(newDuration)

        val remaining = CheckInManager.formatMoney(10000L - newDuration)
        val remainingString = String.format(StringDecoder.decode("", ""), remaining)
        binding.remainingText.text = CheckInManager.highlightText(requireContext(), R.color.remaining_highlight, remainingString, remaining)

        binding.animationView.setAssetFolder(StringDecoder.decode("", ""))
        binding.animationView.setAnimationFile(StringDecoder.decode("", ""))
        binding.doneButton.setOnClickListener { onDoneClick(it) }
    }

    private fun onDoneClick(v: View?) {
        EventTracker.logEvent(StringDecoder.decode("", ""))
        dismiss()
    }

    override fun onPause() {
        super.onPause()
        binding.animationView.pauseAnimation()
    }

    companion object {
        @JvmStatic
        fun newInstance() = DurationDialog()
    }
}
