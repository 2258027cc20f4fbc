package app.reward.dialog

import app.remoteconfig.ForegroundTracker as ActivityTracker
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.flyweight.ArgChecker as AdLog
import app.ads.error.BaseError as AdError
import androidx.lifecycle.lifecycleScope
import app.reward.dialog.FeatureGate
import app.text.StringDecoder
import app.tracking.EventTracker
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ad.slot.AdStateListener as AdLoadListener
import ad.slot.AdSlotManager as AdLoader
import app.reward.dialog.AdImpressionInfo
import app.ads.manager.AdTrackerFacade as AdRegistry
import app.permission.ToastUtils as ToastType
import app.permission.ToastUtils as ToastHelper
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import ad.flyweight.AdFlyweight
import ad.slot.AdSlotManager as AdTracker
import app.tracking.EventTracker as AnalyticsLogger
import app.reward.dialog.ConfigStore
import app.permission.setGone
import app.permission.setInvisible
import app.permission.setVisible
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.RemoteConfigManager
import app.reward.databinding.RewardDialogBinding2
import app.sound.SoundPlayer as SoundPlayerHolder
import app.text.ObfuscatedStrings as StringTable
import app.ads.bidding.TaskCoordinator
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async

class RewardDialogFragment : BaseDialogFragment<RewardDialogBinding2>() {

    private val host = lazy { RewardStateProvider.getInstance() }

    // 获取宿主视图
    private val hostView: BaseBindingDialogFragment<*>
        get() = host.value

    /** The loading dialog shown while the reward ad loads: [hostView]. */
    val loadingDialog: BaseBindingDialogFragment<*>
        get() = hostView

    /**
     * 获取日志标签
     */
    override fun getLogTag(): String {
        return DialogUtils.getCurrentStage() + StringTable.StringDecoder.decode(
            "",
            ""
        )
    }

    /**
     * 获取对话框宽度
     */
    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * 获取对话框高度
     */
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * 获取对话框重力
     */
    override fun getGravity(): Int =  Gravity.TOP

    /**
     * 获取背景透明度
     */
    override fun getDimAmount(): Float = 0.9f

    /**
     * 初始化视图
     */
    override fun initViews() {
        setCanceledOnTouchOutside(false)
        isCancelable = false


        // 显示奖励
        val noviceReward = RemoteConfigManager.instance.getLimits().stayHoldTime
        if (noviceReward % 100 == 0) {
            binding.countdownLabel.setText(
                FirstTaskManager.zeroPadding((noviceReward / 100).toString().length),
                false
            )
        } else {
            val float = noviceReward / 100f
            val f = float.toString().split(
                StringTable.StringDecoder.decode(
                    "",
                    ""
                )
            )
            binding.countdownLabel.setText(
                FirstTaskManager.zeroPadding(f[0].length) + "." + FirstTaskManager.zeroPadding(f[1].length),
                false
            )
        }

        if (noviceReward == 12800) {
            SoundPlayerHolder.play(R.raw.reward_special)
        } else {
            SoundPlayerHolder.play(R.raw.reward_default)
        }

        lifecycleScope.launch {
            delay(500)
            binding.rewardView.setVisible()
            val valueAnimator = ValueAnimator.ofFloat(0.2f, 1f).apply {
                duration = 150
                addUpdateListener {
                    binding.rewardView.alpha = animatedValue as Float
                }
                addListener(AnimationEndLauncher(this@RewardDialogFragment, noviceReward))
            }
            valueAnimator.start()
        }


        binding.confirmButton.setOnClickListener(::onConfirmClick)

        setCanceledOnTouchOutside(false)
        isCancelable = false
    }

    /**
     * 设置视图
     */
    override fun setupView() {
        val price = FirstTaskManager.loadReport()?.price ?: 0
        val amount = if (price > 3000000) {
            StringTable.StringDecoder.decode(
                "",
                ""
            )
        } else {
            StringTable.StringDecoder.decode(
                "",
                ""
            )
        }
        TaskCoordinator.instance.getCoinHolder().award(
            amount,
            FirstTaskManager.cachedInfo
        )

        lifecycleScope.launch {
            loadAdCoroutine()
        }

        activity?.let {
            DialogUtils.openTaskPage(it)
        }
        lifecycleScope.launch {
            delay(300)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 显示结果对话框
     */
    fun showResultDialog() {
        hostView.show(
            requireActivity().supportFragmentManager, StringTable.StringDecoder.decode(
                "",
                ""
            )
        )
        lifecycleScope.launch {
            delay(300)
            binding.adContainer.setInvisible()
        }
        if (DialogUtils.getCurrentStage() == StringTable.StringDecoder.decode(
                "",
                ""
            )
        ) {
            AnalyticsLogger.trackEvent(
                StringTable.StringDecoder.decode(
                    "",
                    ""
                )
            )
            lifecycleScope.launch {
                // 两个广告并行加载
                val primaryDeferred = async { awaitPrimaryAd() }
                val secondaryDeferred = async { awaitSecondaryAd() }

                val awaitPrimaryAd = primaryDeferred.await()
                val price1 = (awaitPrimaryAd as? AdFlyweight)?.price ?: -1
                val awaitSecondaryAd = secondaryDeferred.await()
                val price2 = (awaitSecondaryAd as? AdFlyweight)?.price ?: -1
                val ecpm = (RemoteConfigManager.instance.getConfig()?.stdEcpm ?: 300).toInt() * 10000
                ConfigStore.ConfigHolder.getConfig().initialized()
                if (!FeatureGate.FeatureGateHolder.isEnabled()) {
                    ConfigStore.ConfigHolder.getConfig().initialized()
                    if (!FeatureGate.FeatureGateHolder.isBlocked()) {
                        AdTracker.getInstance().requestAdWithoutCallback(1021)
                    }
                }
                if (price1 < ecpm && price2 < ecpm) {
                    requestReward(2005, 1026)
                } else {
                    val result = if (price1 > price2) {
                        FirstTaskManager.pendingStatus = 2005
                        awaitPrimaryAd
                    } else {
                        FirstTaskManager.pendingStatus = 1026
                        awaitSecondaryAd
                    }
                    val activity = this@RewardDialogFragment.activity
                    if (activity != null) {
                        AnalyticsLogger.trackEventSimple(
                            StringTable.StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                        result?.show2(
                            activity,
                            binding.adContainer,
                            RewardAdListener(this@RewardDialogFragment)
                        )
                    }
                }
            }
        } else if (DialogUtils.getCurrentStage() == StringTable.StringDecoder.decode(
                "",
                ""
            )
        ) {
            requestReward(2006)
        } else {
            requestReward()
        }
    }

    var pulseAnimator: Animator? = null

    /**
     * 创建动画效果
     */
    fun createPulseAnimator(vararg buttonViews: View): Animator {
        val scUp = ValueAnimator.ofFloat(1f, 1.1f)
        scUp.addUpdateListener { animation ->
            val factor = animation.animatedValue as Float
            buttonViews.forEach { view ->
                view.scaleX = factor
                view.scaleY = factor
            }
        }
        scUp.repeatMode = ValueAnimator.REVERSE
        scUp.repeatCount = ValueAnimator.INFINITE
        scUp.duration = 500
        return scUp
    }

    /**
     * 确认点击的处理方法
     */
    private fun onConfirmClick(view: View) {
        view.isClickable = false
        pulseAnimator?.cancel()
        binding.bonusView.setGone()
        showResultDialog()
    }

    suspend fun awaitPrimaryAd(): AdFlyweight2? = suspendCoroutine { cont ->
        AdTracker.getInstance().requestAd(
            2005,
            callback = AdLoadContinuation(cont)
        )
    }

    suspend fun awaitSecondaryAd(): AdFlyweight2? = suspendCoroutine { cont ->
        AdTracker.getInstance().requestAd(
            1026,
            callback = AdLoadContinuationSecond(cont)
        )
    }

    /**
     * 请求奖励
     * @param rewardSlot 广告槽位ID
     * @param internalSlot 备用广告槽位ID
     */
    private fun requestReward(
        rewardSlot: Int = 2001,
        internalSlot: Int = 1022
    ) {
        AnalyticsLogger.trackEvent(
            DialogUtils.getCurrentStage() + StringTable.StringDecoder.decode(
                "",
                ""
            )
        )
        AdTracker.getInstance().requestAd(
            rewardSlot,
            callback = createRewardAdLoadListener(internalSlot),
            scope = lifecycleScope
        )
    }


    /**
     * 创建绑定实例
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardDialogBinding2 {
        return RewardDialogBinding2.inflate(inflater, container, false)
    }
}

/**
 * Builds the listener that shows the reward ad inside the dialog once it has loaded for [internalSlot].
 */
internal fun RewardDialogFragment.createRewardAdLoadListener(internalSlot: Int): AdLoadListener =
    object : AdLoadListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
            EventTracker.trackLoaded(DialogUtils.getCurrentStage() + StringDecoder.decode("", ""))
            AdLoader.getInstance().preloadAd(internalSlot)
            lifecycleScope.launch {
                delay(1000)
                ActivityTracker.getInstance().currentActivity?.run {
                    adFlyweight.show(this, binding.adContainer, object : AdEventListener {
                        override fun onAdShown() {
                            EventTracker.trackShow(DialogUtils.getCurrentStage() + StringDecoder.decode("", ""))
                        }

                        override fun onAdFailed(adError: AdError) {
                            loadingDialog.dismissAllowingStateLoss()
                            ToastHelper.showToast("", "", ToastType.NORMAL)
                            binding.btnClose.isClickable = true
                        }

                        override fun onAdClicked() {
                            loadingDialog.dismissAllowingStateLoss()
                            markShown()
                            EventTracker.trackClick(DialogUtils.getCurrentStage() + StringDecoder.decode("", ""))
                            lifecycleScope.launch {
                                AdLoader.getInstance().preloadAd(1040, this@run.resources.getDimension(R.dimen.reward_ad_size).toInt())
                                if (DialogUtils.getCurrentStage() == StringDecoder.decode("", "")) {
                                    return@launch
                                }
                                delay(5000)
                                AdRegistry.getInstance().clearPendingActions()
                                if (!FeatureGate.featureEnabled()) {
                                    EventTracker.trackRetry(DialogUtils.getCurrentStage() + StringDecoder.decode("", ""))
                                    AdLoader.getInstance().loadAd(
                                        internalSlot,
                                        listener = object : AdLoadListener {
                                            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                                            }

                                            override fun onAdFailed() {
                                            }
                                        },
                                        scope = lifecycleScope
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
                            EventTracker.trackBidWon(DialogUtils.getCurrentStage() + StringDecoder.decode("", ""))
                            FirstTaskManager.adRecordHolder =
                                AdImpressionInfo(uuid, slotId, platformId, adId, price, adActivityTime)
                        }
                    })
                }
            }
        }

        override fun onAdFailed() {
            loadingDialog.dismissAllowingStateLoss()
            ToastHelper.showToast("", "", ToastType.NORMAL)
            binding.btnClose.isClickable = true
        }
    }
