package app.reward.dialog

import app.ads.error.BaseError as AdError
import ad.flyweight.AdFlyweight2
import ad.flyweight.ArgChecker as AdLog
import ad.flyweight.AdEventListener as AdShowListener
import ad.slot.AdStateListener as AdLoadCallback
import ad.slot.AdSlotManager as AdManager
import app.account.UserManager as AccountManager
import app.tracking.EventTracker as AnalyticsLogger
import app.reward.dialog.FeatureGate as AdConfig
import app.databinding.DialogRewardBinding
import app.permission.AndroidUtils
import app.permission.CountdownTimer
import app.permission.ToastUtils
import app.permission.setGone
import app.permission.setInvisible
import app.permission.setVisible
import app.ads.manager.AdTrackerFacade as TaskRefresher
import app.remoteconfig.ForegroundTracker as ActivityTracker
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.RemoteConfigManager
import app.reward2.AdRecord
import app.sound.SoundPlayer
import app.ads.bidding.ServerTaskManager
import app.ads.bidding.TaskCoordinator
import app.text.StringDecoder
import app.permission.ToastUtils as ErrorReporter
import app.account.UserManager as UserSync
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardDialogFragment2 : BaseRewardDialogFragment<DialogRewardBinding>() {
    override fun getLogTag(): String {
        return StringDecoder.decode(
            "",
            ""
        )
    }
    override fun getWidth(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float
        = 0.9f
    override fun getGravity(): Int
        = Gravity.TOP

    override fun initViews() {
        isCanceledOnTouchOutside=false
        isCancelable=false
        binding.closeButton.setOnClickListener {
            onConfirmClick(it)
        }
        val limit = RemoteConfigManager.instance.getLimits().count
        if (limit % 100 == 0) {
            binding.secondsCountDown.setLabel(
                FirstTaskManager.zeroPadding((limit / 100).toString().length),
                isPoints = false
            )
        } else {
            val split = (limit.toFloat() / 100).toString().split(
                StringDecoder.decode("", "")
            )
            binding.secondsCountDown.setLabel(
                FirstTaskManager.zeroPadding(split[0].length)
                        + "." + FirstTaskManager.zeroPadding(split[1].length), isPoints = false
            )
        }
        if (limit == 12800) {
            SoundPlayer.instance.play(R.raw.reward_special)
        } else {
            SoundPlayer.instance.play(R.raw.reward_normal)
        }
        lifecycleScope.launch {
            delay(500)
            binding.scaleImage.setVisible()
            ValueAnimator.ofFloat(0.2f, 1.0f).apply {
                duration = 150
                addUpdateListener {
                    applyScaleUpdate(this@RewardDialogFragment2, this, it)
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        lifecycleScope.launch {
                            delay(180)
                            binding.scaleLayer.setVisible()
                            ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).apply {
                                duration = 450
                                interpolator = LinearInterpolator()
                                addUpdateListener {
                                    binding.scaleLayer.scaleX = it.animatedValue as Float
                                    binding.scaleLayer.scaleY = it.animatedValue as Float
                                }
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {
                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                        binding.closeButton.setVisible()
                                        if (limit % 100 == 0) {
                                            binding.secondsCountDown.setValue(
                                                (limit / RemoteConfigManager.instance.getLimits().coinExchangeRate).toString()
                                            )
                                        } else {
                                            binding.secondsCountDown.setValue(
                                                (limit.toFloat() / RemoteConfigManager.instance.getLimits().coinExchangeRate).toString()
                                            )
                                        }
                                        lifecycleScope.launchWhenResumed {
                                            delay(1000)
                                            pulseAnimator = createPulseAnimator(binding.btReward).also { it.start() }
                                            binding.diamondAnimation.setVisible()
                                            binding.diamondAnimation.playAnimation()
                                            binding.countdownTimeText.setVisible()
                                            // Clicks the reward button automatically when the countdown ends
                                            CountdownTimer.startCountdown(6,
                                                this@RewardDialogFragment2.lifecycleScope,
                                                onTick = {
                                                    if (it == 0) {
                                                        binding.countdownTimeText.setGone()
                                                    } else {
                                                        binding.countdownTimeText.text =
                                                            it.toString() + StringDecoder.decode(
                                                                "",
                                                                ""
                                                            )
                                                    }
                                                }, onFinish = {
                                                    if (binding.diamondButton.isClickable) {
                                                        binding.diamondButton.performClick()
                                                    }
                                                })
                                        }
                                    }

                                    override fun onAnimationCancel(animation: Animator) {
                                    }

                                    override fun onAnimationRepeat(animation: Animator) {
                                    }
                                })
                                start()
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                start()
            }
        }
        binding.diamondButton.setOnClickListener {
            onCancelClick(it)
        }
        isCanceledOnTouchOutside=false
        isCancelable=false
    }


    private fun onCancelClick(it: View) {
        it.isClickable = false
        pulseAnimator?.cancel()
        binding.diamondAnimation.setGone()
        showRewardDialog()
    }

    private fun onConfirmClick(it: View) {
        AnalyticsLogger.trackButtonClick(
            this@RewardDialogFragment2.getLogTag() + StringDecoder.decode(
                "",
                ""
            )
        )
        binding.diamondButton.isClickable = false
        closeDismissListener?.run()
        ServerTaskManager.TaskDefaults.dispatchTask(
            TaskCoordinator.instance,
            true,
            false
        )
        dismissAllowingStateLoss()
    }

    override fun setupView() {
        val rewardType = if ((FirstTaskManager.loadReport()?.price ?: 0) > 3000000) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        TaskCoordinator.instance.getWalletManager().claimReward(rewardType, FirstTaskManager.lastAdRecord)
        lifecycleScope.launch {
            ServerTaskManager.TaskDefaults.dispatchTask(TaskCoordinator.instance, true)
            UserSync.instance.sync(AccountManager.instance.getAccount())
        }
        DialogUtils.onRewardReceived(requireActivity())
        lifecycleScope.launch {
            delay(300)
            dismissAllowingStateLoss()
        }
    }

    fun loadBannerAd() {
        AdManager.instance.loadFeedAd(
            1040,
            AndroidUtils.instance.getScreenWidth(
                requireActivity()
            ) - this.resources.getDimension(R.dimen.dialog_margin).toInt(),
            0,
            object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    binding.bannerContainer.setVisible()
                    activity?.run {
                        adFlyweight.show(
                            this,
                            binding.bannerContainer,
                            null
                        )
                    }
                }

                override fun onAdFailed() {
                }
            },
            lifecycleScope
        )
    }

    private var pulseAnimator: Animator? = null

    val dialogFactory: BaseBindingDialogFragment<*> by lazy {
        DialogUtils.getTaskDialog()
    }

    fun showRewardDialog() {
        dialogFactory.show(
            requireActivity().supportFragmentManager,
            StringDecoder.decode("", "")
        )
        lifecycleScope.launch {
            delay(300)
            binding.rootLayout.setInvisible()
        }
        AnalyticsLogger.trackAdRequest(
            StringDecoder.decode(
                "",
                ""
            )
        )
        AdManager.instance.loadFullScreenAd(2001,
            callback = object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    AnalyticsLogger.trackAdLoaded(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    AdManager.instance.requestSlotAd(1022)
                    lifecycleScope.launch {
                        delay(1000)
                        val currentActivity = ActivityTracker.instance.currentActivity
                        if (currentActivity != null) {
                            adFlyweight.show(
                                currentActivity,
                                binding.rootLayout,
                                createRewardShowListener(currentActivity)
                            )
                        }
                    }
                }

                override fun onAdFailed() {
                    dialogFactory.dismissAllowingStateLoss()
                    ErrorReporter.report(
                        "",
                        "",
                        ToastUtils.instance
                    )
                    binding.diamondButton.isClickable = true
                }
            }, coroutineScope = lifecycleScope
        )
    }

    private fun createRewardShowListener(currentActivity: android.app.Activity): AdShowListener {
        return object : AdShowListener {
            override fun onAdShown() {
                AnalyticsLogger.trackAdClick(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }

            override fun onAdFailed(adError: AdError) {
                dialogFactory.dismissAllowingStateLoss()
                ErrorReporter.report(
                    "",
                    "",
                    ToastUtils.instance
                )
                binding.diamondButton.isClickable = true
            }

            override fun onAdClicked() {
                dialogFactory.dismissAllowingStateLoss()
                grantReward()
                AnalyticsLogger.trackAdAction(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                lifecycleScope.launch {
                    AdManager.instance.requestSlotAd(
                        1040,
                        currentActivity.resources.getDimension(R.dimen.feed_ad_width).toInt()
                    )
                    AdManager.instance.requestSlotAd(1020)
                    delay(5000)
                    TaskRefresher.getInstance().refresh()
                    // Follow-up full-screen ad after the reward ad is closed
                    if (!AdConfig.isAdsDisabled()) {
                        AnalyticsLogger.trackAdRequest(
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                        AdManager.instance.loadFullScreenAd(1022,
                            callback = object : AdLoadCallback {
                                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                                    AnalyticsLogger.trackAdLoaded(
                                        StringDecoder.decode(
                                            "",
                                            ""
                                        )
                                    )
                                    val shownActivity = ActivityTracker.instance.currentActivity
                                    if (shownActivity != null) {
                                        adFlyweight.show(
                                            shownActivity,
                                            binding.rootLayout,
                                            createFollowUpShowListener()
                                        )
                                    }
                                }

                                override fun onAdFailed() {
                                }
                            }, coroutineScope = lifecycleScope
                        )
                    }
                }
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
                AdLog.log(
                    "", "", uuid,
                    "", "", adId,
                    "", "", requestId
                )
                AnalyticsLogger.trackAdShow(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                FirstTaskManager.lastAdRecord = AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
            }
        }
    }

    private fun createFollowUpShowListener(): AdShowListener {
        return object : AdShowListener {
            override fun onAdShown() {
                AnalyticsLogger.trackAdAction(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }

            override fun onAdFailed(adError: AdError) {
            }

            override fun onAdClicked() {
                AnalyticsLogger.trackAdAction(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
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
                AdLog.log(
                    "", "", uuid,
                    "", "", adId,
                    "", "", requestId
                )
                AnalyticsLogger.trackAdShow(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                AdManager.instance.requestSlotAd(1020)
            }
        }
    }

    private fun applyScaleUpdate(
        self: RewardDialogFragment2,
        animation: ValueAnimator,
        it: ValueAnimator
    ) {
        val value = animation.animatedValue as Float
        self.binding.scaleImage.alpha = value
    }

    fun createPulseAnimator(vararg views: View): Animator {
        return ValueAnimator.ofFloat(1.0f, 1.1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                for (view in views) {
                    view.scaleX = value
                    view.scaleY = value
                }
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogRewardBinding {
        return DialogRewardBinding.inflate(
            inflater, container, false
        )
    }
}
