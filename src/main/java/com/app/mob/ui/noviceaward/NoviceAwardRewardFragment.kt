package com.app.mob.ui.noviceaward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import com.app.mobile.ui.core.R
import databinding.NoviceAwardRewardBinding
import kotlinx.coroutines.delay

class NoviceAwardRewardFragment : BaseBindingDialogFragment<NoviceAwardRewardBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): NoviceAwardRewardBinding {
        return NoviceAwardRewardBinding.inflate(inflater, container, false)
    }

    override fun getDimAmount(): Float
        = 0f
    override fun getWidth(): Int
        = resources.getDimension(R.dimen.novice_award_reward_width).toInt()
    override fun getHeight(): Int
        = resources.getDimension(R.dimen.novice_award_reward_height).toInt()
    override fun getLogTag(): String
        = StringDecoder.decode("", "")

    companion object {
        fun newInstance(reward: Int): NoviceAwardRewardFragment {
            val fragment = NoviceAwardRewardFragment()
            val args = Bundle()
            args.putInt(StringDecoder.decode("", ""), reward)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews() {
        val reward = arguments?.getInt(StringDecoder.decode("", ""), 0)
        binding.rewardText.text = reward.toString()

        // Close the dialog on its own after a short pause.
        lifecycleScope.launchWhenResumed {
            delay(2500)
            dismissAllowingStateLoss()
        }
    }
}
