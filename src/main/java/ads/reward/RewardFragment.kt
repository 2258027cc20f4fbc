package ads.reward

import app.ad.express.ToStringBuilders as StringBuilderFactory
import app.databinding.FragmentLargeDialogRewardBinding
import app.permission.FormatUtils
import app.remoteconfig.BaseBindingDialogFragment
import app.reward2.Coins
import app.text.StringDecoder
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardFragment : BaseBindingDialogFragment<FragmentLargeDialogRewardBinding>() {

    companion object {
        @JvmField
        val rewardArgKey: String = StringDecoder.decode("",
            "")

        @JvmStatic
        fun newInstance(): RewardFragment {
            return RewardFragment()
        }

        @JvmStatic
        fun newInstanceWithReward(reward: Int): RewardFragment {
            val fragment = RewardFragment()
            val args = Bundle()
            args.putInt(rewardArgKey, reward)
            fragment.setArguments(args)
            return fragment
        }
    }

    private var reward = -1

    private var rotationAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            reward = it.getInt(rewardArgKey)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLargeDialogRewardBinding {
		return FragmentLargeDialogRewardBinding.inflate(inflater, container, false)
    }

    override fun getLogTag(): String = StringDecoder.decode("", "")

    override fun initViews() {
        val rewardPercent = FormatUtils.formatPercent(reward)
        val rewardStr = StringBuilderFactory.create(rewardPercent).append(StringDecoder.decode("", "")).toString()
        binding.rewardText.text = buildSizedText(rewardStr)
        startRotation()
        // Close this dialog after the animation and open the follow-up dialog
        lifecycleScope.launchWhenResumed {
            delay(3000)
            dismissAllowingStateLoss()
            RuleDialog().show(
                parentFragmentManager, StringDecoder.decode("",
                    "")
            )
        }
        triggerFlow(Coins(0))
    }

    fun startRotation() {
        ValueAnimator.ofFloat(0f, 1080f).also {
            it.duration = 3000
            it.repeatMode = ValueAnimator.RESTART
            it.repeatCount = 1
            rotationAnimator = it
            it.addUpdateListener {  animator ->
                binding.rotateView.rotation = animator.animatedValue as Float
            }
        }.start()
    }

    // Enlarges every character except the trailing one
    fun buildSizedText(rewardStr: String): SpannableString {
        val sizeSpan = SpannableString(rewardStr)
        sizeSpan.setSpan(
            AbsoluteSizeSpan(28, true),
            0,
            rewardStr.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sizeSpan
    }

    override fun onPause() {
        super.onPause()
        binding.rotateView.animate().cancel()
    }

    override fun onDestroyView() {
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onDestroyView()
    }
}
