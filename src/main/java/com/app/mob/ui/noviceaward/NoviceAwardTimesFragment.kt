package com.app.mob.ui.noviceaward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import com.app.mobile.ui.core.R as CoreR
import com.app.mobile.ui.core.R
import databinding.NoviceAwardTimesBinding
import kotlinx.coroutines.delay

class NoviceAwardTimesFragment : BaseBindingDialogFragment<NoviceAwardTimesBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): NoviceAwardTimesBinding {
        return NoviceAwardTimesBinding.inflate(inflater, container, false)
    }

    override fun getDimAmount(): Float
        = 0f
    override fun getWidth(): Int
        = resources.getDimension(CoreR.dimen.novice_award_times_width).toInt()
    override fun getHeight(): Int
        = resources.getDimension(CoreR.dimen.novice_award_times_height).toInt()
    override fun getLogTag(): String
        = StringDecoder.decode("", "")

    companion object {
        fun newInstance(remainingTimes: Int, reward: Int): NoviceAwardTimesFragment {
            val fragment = NoviceAwardTimesFragment()
            val args = Bundle()
            args.putInt(StringDecoder.decode("", ""), remainingTimes)
            args.putInt(StringDecoder.decode("", ""), reward)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews() {
        val remainingTimes = arguments?.getInt(StringDecoder.decode("", ""), 0)
        val reward = arguments?.getInt(StringDecoder.decode("", ""), 0)
        if (remainingTimes == 0) {
            binding.timesText.text = getString(R.string.novice_award_times_last, reward)
        } else {
            binding.timesText.text = getString(R.string.novice_award_times_remaining, remainingTimes, reward)
        }

        // Close the dialog on its own after a short pause.
        lifecycleScope.launchWhenResumed {
            delay(2500)
            dismissAllowingStateLoss()
        }
    }
}
