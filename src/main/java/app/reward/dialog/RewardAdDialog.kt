package app.reward.dialog

import app.ads.error.BaseError
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.reward.dialog.BaseBindingActivity as BaseBindingDialogFragment
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ad.AdEvent
import app.animation.cancelOnDestroy
import app.animation.createButtonPressAnimator
import app.animation.createHandWaveAnimator
import app.permission.CountdownTimer
import app.permission.ToastUtils as LogConfig
import app.permission.setGone
import app.reward.TaskSlot
import app.text.ObfuscatedStrings
import app.tracking.EventTracker
import com.app.mobile.ui.core.R
import databinding.RewardDialogBinding
import eventbus.EventBus
import eventbus.ServiceLocator as EventBusProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import app.ads.tracking.AdLogHelper.log as logd
import app.sound.SoundPlayer
import app.ads.bidding.TaskCallback
import app.ads.bidding.TaskCoordinator

/**
 * 奖励广告对话框
 */
class RewardAdDialog() : BaseBindingDialogFragment<RewardDialogBinding>(), AdStateListener, AdEventListener, TaskCallback {

    companion object {
        /** A dialog that opens on the claim button when [isRewardAd] is set (the reward ad was watched). */
        fun create(isRewardAd: Boolean): RewardAdDialog = RewardAdDialog().apply {
            arguments = android.os.Bundle().apply {
                putBoolean(ObfuscatedStrings.decode("", ""), isRewardAd)
            }
        }
    }

    override fun getDimAmount(): Float = 0f

    override fun getLogTag(): String {
        return ObfuscatedStrings.decode("", "")
    }

    override fun getWidth(): Int = FrameLayout.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = FrameLayout.LayoutParams.MATCH_PARENT

    // 是否为广告后领取
    private var isRewardAd = false

    override fun initViews() {
        isRewardAd = arguments?.getBoolean(
            ObfuscatedStrings.decode("", ""),
            false
        ) ?: false
        val rewardCash = arguments?.getInt(
            ObfuscatedStrings.decode("", ""),
            0
        ) ?: 0

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // 设置按钮点击动画
        val freeButtonAnimator = createButtonPressAnimator(binding.rewardButton)
        val handAnimator = createHandWaveAnimator(binding.handLeft, binding.handRight)

        freeButtonAnimator.start()
        handAnimator.start()
        cancelOnDestroy(freeButtonAnimator, handAnimator)

        if (isRewardAd) {
            lifecycleScope.launchWhenResumed {
                binding.hintView.setGone()
                binding.rewardButton.setImageResource(R.drawable.btn_reward_claim)
                SoundPlayer.play(R.raw.sound_reward_ready)
                delay(1600)
                SoundPlayer.play(R.raw.sound_reward_follow)
            }
        } else if (rewardCash == 8888) {
            SoundPlayer.play(R.raw.sound_special_reward)
            binding.rewardButton.setImageResource(R.drawable.btn_special_reward)
        } else {
            SoundPlayer.play(R.raw.sound_reward_normal)
            binding.rewardButton.setImageResource(R.drawable.btn_reward_normal)
        }

        val animator = ValueAnimator.ofFloat(0f, rewardCash / 100f).apply {
            duration = 1500
            interpolator = AccelerateInterpolator()
            addUpdateListener(
                TextUpdateListener(
                    binding.coinText,
                    ObfuscatedStrings.decode("", "") +
                        ObfuscatedStrings.decode("", "") + "f"
                )
            )
        }
        animator.start()

        binding.rewardButton.setOnClickListener { view ->
            handleClick(view)
        }

        CountdownTimer.startCountdown(
            lifecycleScope = lifecycleScope,
            totalSeconds = 3,
            onTick = {},
            onFinished = {
                if (binding.rewardButton.isClickable) {
                    binding.rewardButton.performClick()
                }
            })

        AdSlotManager.instance.requestAdsForSlot(2001)
        AdSlotManager.instance.requestAdsForSlot(1020)

        // 注册EventBus监听
        EventBusProvider.get(EventBus::class.java).observe(
            owner = this,
            eventName = TaskSlot::class.java.name,
            minState = Lifecycle.State.STARTED,
            dispatcher = Dispatchers.Main.immediate,
            isSticky = false,
        ) { taskCompletedMessage: TaskSlot ->
            if (taskCompletedMessage.taskPosition ==
                ObfuscatedStrings.decode("", "")
            ) {
                lifecycleScope.launchWhenResumed {
                    delay(700)
                    isRewardAd = true
                    notifyHostAffirmed()

                    val animator = ValueAnimator.ofFloat(
                        rewardCash / 100f,
                        (rewardCash + taskCompletedMessage.taskReward) / 100f
                    ).apply {
                        duration = 1200
                        interpolator = AccelerateInterpolator()
                        addUpdateListener(
                            TextUpdateListener(
                                binding.coinText,
                                ObfuscatedStrings.decode("", "") +
                                    ObfuscatedStrings.decode("", "") + "f"
                            )
                        )
                    }
                    animator.start()

                    binding.hintView.setGone()
                    binding.rewardButton.setImageResource(R.drawable.btn_reward_claim)
                    binding.rewardButton.isClickable = true

                    SoundPlayer.play(R.raw.sound_reward_ready)
                    delay(1600)
                    SoundPlayer.play(R.raw.sound_reward_follow)

                    CountdownTimer.startCountdown(
                        lifecycleScope = lifecycleScope,
                        totalSeconds = 3,
                        onTick = {},
                        onFinished = {
                            if (binding.rewardButton.isClickable) {
                                binding.rewardButton.performClick()
                            }
                        })
                }
            }
        }


        AdSlotManager.instance.loadAds(
            slotId = 1041,
            width = resources.getDimension(R.dimen.task_ad_width).toInt(),
            height = 0,
            adStateListener = object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    // 广告加载成功，显示广告
                    adFlyweight.show(requireActivity(), binding.adContainer, null)
                }

                override fun onAdFailed() {

                }
            },
            lifecycle = lifecycleScope
        )
    }

    override fun setupView() {
        lifecycleScope.launchWhenResumed {
            showHint(hintText = ObfuscatedStrings.decode("", ""))
            TaskCoordinator.autoTaskManager.submitTask(
                taskId = ObfuscatedStrings.decode("", "")
            )
        }
    }

    private var lastClickTime = 0L
    private fun handleClick(view: View) {

        view.isClickable = false

        if (isRewardAd) {
            EventTracker.trackEventFour(ObfuscatedStrings.decode("", ""))
            this.dismissAllowingStateLoss()
        } else {
            EventTracker.trackEventFour(ObfuscatedStrings.decode("", ""))

            SoundPlayer.play(R.raw.sound_click)

            showLoading()

            lastClickTime = SystemClock.elapsedRealtime()
            AdSlotManager.instance.requestAds(
                slotId = 2001,
                adStateListener = this@RewardAdDialog,
                lifecycle = lifecycleScope
            )
        }
    }

    override fun onAdFailed(adError: BaseError) {

    }

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        lifecycleScope.launchWhenResumed {

            val currentTimeMillis = SystemClock.elapsedRealtime()
            val elapsedTime = currentTimeMillis - lastClickTime

            // 若距离上次操作小于 2000ms，则补齐剩余时间
            if (elapsedTime < 2000) {
                val remainingTime = 2000 - elapsedTime
                delay(remainingTime)
            }

            notifyHostCancelled()

            adFlyweight.show(requireActivity(), binding.rootLayout, this@RewardAdDialog)
        }
    }

    override fun onAdClicked() {
        // 广告被点击，记录埋点
        markShown()
        EventTracker.trackEventNine(ObfuscatedStrings.decode("", ""))

        notifyHostCancelled()

    }

    override fun onReward(rewardCoinNumber: Long) {
    }

    override fun onError(
        code: Int,
        message: String
    ) {
    }

    override fun onAdFailed() {
        notifyHostCancelled()

        logd("", "", LogConfig)
    }

    override fun onAdShown() {
        EventTracker.trackEventEight(ObfuscatedStrings.decode("", ""))

    }

    override fun onBidWon(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        EventTracker.trackEventTen(ObfuscatedStrings.decode("", ""))

        // 记录事件
        TaskCoordinator.coinHolder
            .recordEvent(
                ObfuscatedStrings.decode("", ""),
                AdEvent(
                    uuid = uuid,
                    slotId = slotId,
                    platformId = platformId,
                    taskName = adId,
                    revenue = price,
                    timestamp = adActivityTime
                )
            )

        setupView()
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }
}

private class TextUpdateListener(private val textView: TextView, private val pattern: String) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        textView.text = String.format(pattern, value)
    }
}
