package app.dialog

import ad.slot.AdSlotManager as AdManager
import ad.slot.AdStateListener
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ad.AdEvent
import app.ads.error.BaseError
import app.animation.cancelOnDestroy
import app.animation.createButtonPressAnimator
import app.animation.createDialogShowAnimator
import app.animation.createHandWaveAnimator
import eventbus.EventBus
import eventbus.ServiceLocator
import app.databinding.RewardDialogBinding
import app.permission.setGone
import app.permission.setVisible
import app.reward.TaskSlot
import app.reward2.WalletPlaceholder
import app.ads.bidding.CoinReward
import app.ads.bidding.TaskCoordinator
import app.text.ObfuscatedStrings
import app.permission.ToastUtils.showMessage
import app.permission.ToastUtils as ToastUtilsui
import app.util2.WindowUtils
import ads.container.TextAnimations
import com.app.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardDialogFragment : BaseBindingDialog<RewardDialogBinding>(), AdStateListener, AdEventListener {
    var coinNum = 0
    var taskPosition: String = ""

    override fun getLogTag(): String {
        return ObfuscatedStrings.decode("", "")
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initViews() {
        coinNum = arguments?.getInt(
            ObfuscatedStrings.decode("", "")
        ) ?: 0
        taskPosition = arguments?.getString(
            ObfuscatedStrings.decode("", "")
        ) ?: ObfuscatedStrings.decode("", "")
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val clickAnim = createButtonPressAnimator(*arrayOf<View>(binding.rewardButton))
        val waveHand =
            createHandWaveAnimator(binding.leftHand, binding.rightHand)
        cancelOnDestroy(clickAnim, waveHand)
        val dialogShowAnimator = createDialogShowAnimator(binding.coinLayer)
        dialogShowAnimator.addListener(AnimationChainListener(clickAnim, waveHand))
        dialogShowAnimator.start()

        lifecycleScope.launch {
            delay(250)
            binding.closeButton.setVisible()
            ValueAnimator
                .ofFloat(0f, TaskCoordinator.instance.calculateTarget(coinNum.toFloat()))
                .setDuration(1200)
                .apply {
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(
                        TextAnimations.TextUpdateListener(
                            binding.scoreText,
                            ObfuscatedStrings.decode("", "") +
                                ObfuscatedStrings.decode("", "") + "f"
                        )
                    )

                }.start()
        }

        // Throttles taps on the reward button to one per 700 ms
        var lastReward = 0L
        binding.rewardButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastReward > 700) {
                lastReward = SystemClock.elapsedRealtime()
                notifyHostCancelled()
                AdManager.instance().requestAds(
                    2000,
                    listener = this,
                    scope = lifecycleScope
                )
            }
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        AdManager.instance().requestAds(
            1041,
            resources.getDimension(R.dimen.dialog_ad_width).toInt(), 0,
            object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    binding.adFrame.setVisible()
                    adFlyweight.show(requireActivity(), binding.adFrame, MyEventListener(this@RewardDialogFragment))
                }

                override fun onAdFailed() {
                }

            }, scope = lifecycleScope
        )

        ServiceLocator.get(EventBus::class.java)
            .subscribe<TaskSlot>(
                this, TaskSlot::class.java.name,
                Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
            ) {
                if (it.taskPosition == taskPosition) {
                    notifyHostAffirmed()
                    notifyHostClosed()
                    lifecycleScope.launch {
                        delay(250)
                        coinNum = it.taskReward
                        ValueAnimator
                            .ofFloat(0f, TaskCoordinator.instance.calculateTarget(coinNum.toFloat()))
                            .setDuration(1000)
                            .apply {
                                interpolator = AccelerateInterpolator()
                                addUpdateListener(
                                    TextAnimations.TextUpdateListener(
                                        binding.scoreText,
                                        ObfuscatedStrings.decode("", "") +
                                            ObfuscatedStrings.decode("", "") + "f"
                                    )
                                )
                            }.start()
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        WindowUtils.setFullScreen(requireActivity(), true)
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun dismissAllowingStateLoss() {
        binding.closeButton.setGone()
        val hideAnim = ValueAnimator.ofFloat(1f, 0f)
        hideAnim.addUpdateListener { animation -> this.onAnimationUpdate(animation) }
        hideAnim.setDuration(300)
        hideAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                super@RewardDialogFragment.dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        hideAnim.start()
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        binding.coinLayer.setScaleX(scale)
        binding.coinLayer.setScaleY(scale)
    }

    override fun onDismiss(dialog: DialogInterface) {
        listener?.onReward()
        val coinReward = CoinReward(coinNum)
        ServiceLocator.get(EventBus::class.java)
            .post(CoinReward::class.java.name, coinReward, 0L)
        val walletPlaceholder = WalletPlaceholder()
        ServiceLocator.get(EventBus::class.java)
            .post(WalletPlaceholder::class.java.name, walletPlaceholder, 0L)
        super.onDismiss(dialog)
    }

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        notifyHostClosed()
        adFlyweight.show(this.requireActivity(), this.binding.adContainer, this)
    }

    override fun onAdFailed() {
        ToastUtilsui.show(
            ObfuscatedStrings.decode(
                "",
                ""
            )
        )
        notifyHostClosed()
    }

    override fun onAdShown() {

    }

    override fun onAdClicked() {
        AdManager.instance().requestAdsForSlot(
            1040,
            resources.getDimension(R.dimen.reward_ad_width).toInt(),
            0
        )
    }

    override fun onAdFailed(adError: BaseError) {
        ToastUtilsui.show(
            ObfuscatedStrings.decode(
                "",
                ""
            )
        )
        notifyHostClosed()
    }

    override fun onBidWon(
        uuid: String, slotId: Int, platformId: Int,
        adId: String, price: Long, adActivityTime: Long, requestId: String
    ) {
        showMessage(
            ObfuscatedStrings.decode("", "")
        )
        TaskCoordinator.instance.submitTask(
            taskPosition, AdEvent(
                uuid, slotId, platformId, adId, price,
                adActivityTime
            )
        )
    }

    companion object {
        fun newInstance(coinNum: Int, taskPosition: String? = null): RewardDialogFragment {
            val fragment = RewardDialogFragment()
            val args = Bundle()
            args.putInt(
                ObfuscatedStrings.decode("", ""),
                coinNum
            )
            args.putString(
                ObfuscatedStrings.decode("", ""),
                taskPosition
            )
            fragment.arguments = args
            return fragment
        }
    }

    private class MyEventListener(private val target: RewardDialogFragment) : AdEventListener {
        override fun onAdShown() {
        }

        override fun onAdFailed(adError: BaseError) {
            target.binding.adFrame.setGone()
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
            target.binding.adFrame.setGone()
        }
    }

    private class AnimationChainListener(
        private val animator: Animator,
        private val set: AnimatorSet
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            animator.start()
            set.start()
            AdManager.instance().requestAdsForSlot(2000)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }


}
