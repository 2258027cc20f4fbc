package app.dialog2

import android.os.Bundle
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

    private var creditedMoney = -1L
    private var creditedTotal = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        creditedMoney = savedInstanceState?.getLong(KEY_CREDITED_MONEY, -1L) ?: -1L
        creditedTotal = savedInstanceState?.getLong(KEY_CREDITED_TOTAL, 0L) ?: 0L
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_CREDITED_MONEY, creditedMoney)
        outState.putLong(KEY_CREDITED_TOTAL, creditedTotal)
    }

    override fun getLogTag() = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DurationDialogBinding.inflate(inflater, container, false)

    override fun initViews() {
        if (creditedMoney < 0L) {
            val day = PrefsHolder.instance().getInt(
                StringDecoder.decode("", ""), 1
            )
            creditedMoney = CheckInManager.getRewardPoints(day) * 1L
            PrefsHolder.instance().putInt(StringDecoder.decode("", ""), day + 1)
            creditedTotal = CheckInManager.addPoints(creditedMoney)
        }
        val money = creditedMoney

        val moneyString = CheckInManager.formatMoney(money)
        val tipText = String.format(StringDecoder.decode("", ""), moneyString)
        binding.rewardText.text = CheckInManager.highlightText(requireContext(), R.color.reward_highlight, tipText, moneyString)

        val newDuration = creditedTotal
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
        private const val KEY_CREDITED_MONEY = "credited_money"
        private const val KEY_CREDITED_TOTAL = "credited_total"

        @JvmStatic
        fun newInstance() = DurationDialog()
    }
}
