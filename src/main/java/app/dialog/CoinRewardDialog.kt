package app.dialog

import app.account.UserManager
import app.ads.error.BaseError
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import ads.container.TextAnimations
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.remoteconfig.BaseBindingDialogFragment
import com.app.mobile.ui.core.R
import databinding.CoinRewardBinding
import app.ads.bidding.CoinReward
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.WindowUtils
import eventbus.EventBus
import eventbus.ServiceLocator
import app.text.StringDecoder
import app.permission.FormatUtils
import app.permission.setGone
import app.permission.setVisible

class CoinRewardDialog : BaseBindingDialogFragment<CoinRewardBinding>() {

    private var coinNum: Int = 0

    override fun getLogTag() = StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0.0f

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews() {

        coinNum = arguments?.getInt(StringDecoder.decode("", "")) ?: 0

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        ValueAnimator.ofFloat(0.8f, 1.1f, 1f).apply {
            addUpdateListener { anim ->
                val scaleValue = anim.animatedValue as Float
                binding.coinIcon.scaleX = scaleValue
                binding.coinIcon.scaleY = scaleValue
            }
            duration = 500
            start()
        }


        ObjectAnimator.ofFloat(binding.rotateIcon, StringDecoder.decode("", ""), 360f).apply {
            duration = 3500
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }

        lifecycleScope.launch {
            delay(250)
            binding.closeButton.setVisible()

            ValueAnimator.ofFloat(0f, coinNum.toFloat()).apply {
                val formatSuffix = when (coinNum as Number) {
                    is Float -> StringDecoder.decode("", "")
                    else -> StringDecoder.decode("", "")
                }
                duration = 700
                setInterpolator(AccelerateInterpolator())
                addUpdateListener(TextAnimations.TextUpdateListener(binding.counterText, StringDecoder.decode("", "") + formatSuffix + "f"))
                start()
            }
            // user info
            val userInfo = UserManager.userInfo
            val totalCoins = userInfo?.let { it.taskGold + it.cbGold }
            binding.messageText.text = getString(R.string.coin_balance, totalCoins.toString(), FormatUtils.roundDouble((totalCoins ?: 0).div(10000.toDouble()), 2).toString())

        }

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        AdSlotManager.getInstanceLazy()
            .requestAds(
                1040,
                resources.getDimension(R.dimen.ad_width).toInt(),
                0,
                adLoadListener = object : AdStateListener {
                    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                        binding.card.setVisible()
                        adFlyweight.show(requireActivity(), binding.card, object : AdEventListener {

                            override fun onAdShown() {

                            }

                            override fun onAdFailed(adError: BaseError) {
                                binding.card.setGone()
                            }

                            override fun onAdClicked() {

                            }

                            override fun onBidWon(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long,
                                requestId: String
                            ) {
                                binding.card.setGone()
                            }

                        })
                    }

                    override fun onAdFailed() {

                    }
                },
                lifecycleScope = lifecycleScope
            )

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CoinRewardBinding {
        return CoinRewardBinding.inflate(inflater, container, false)
    }

    override fun dismissAllowingStateLoss() {

        binding.closeButton.setGone()

        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { anim ->
                val scaleValue = anim.animatedValue as Float
                binding.coinIcon.scaleX = scaleValue
                binding.coinIcon.scaleY = scaleValue
            }
            duration = 300
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    super@CoinRewardDialog.dismissAllowingStateLoss()

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
            start()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ServiceLocator[EventBus::class.java].post(CoinReward::class.java.name, CoinReward(coinNum), 0L);
    }

    override fun onResume() {
        super.onResume()
        WindowUtils.setKeepScreenOn(requireActivity(), true)
    }

    companion object {

        fun newInstance(coinNum: Int): CoinRewardDialog {
            val args = Bundle()
            val fragment = CoinRewardDialog()
            args.putInt(StringDecoder.decode("", ""), coinNum)
            fragment.arguments = args
            return fragment
        }
    }

}
