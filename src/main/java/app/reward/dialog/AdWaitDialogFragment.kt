package app.reward.dialog

import app.ads.error.BaseError as AdError2
import ad.flyweight.AdEventListener
import ad.flyweight.ArgChecker
import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener as AdLoadListener
import ad.slot.AdSlotManager as AdTracker
import androidx.lifecycle.lifecycleScope
import app.ads.bidding.TaskCoordinator as AppRegistry
import app.ads.bidding.TaskCoordinator as StartupTask
import app.tracking.EventTracker as AnalyticsEvents
import app.text.StringDecoder
import app.reward.dialog.ConfigStore
import app.remoteconfig.ForegroundTracker
import app.permission.CountdownTimer
import app.permission.setGone
import app.reward.dialog.FeatureGate
import app.reward2.WalletManager
import app.json2.TimeSync
import kotlinx.coroutines.delay
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import ad.slot.AdSlotManager as AdLoader
import app.ads.bidding.TaskCoordinator
import app.tracking.EventTracker
import app.databinding.AdWaitBinding
import app.loading.SpinnerDialog
import app.permission.ToastUtils
import app.permission.setInvisible
import app.permission.setVisible
import app.remoteconfig.BaseActivity
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.RemoteConfigManager
import app.permission.ToastUtils as ErrorReporter
import app.sound.SoundPlayer
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import kotlinx.coroutines.launch

class AdWaitDialogFragment : BaseDialogFragment<AdWaitBinding>() {
    override fun getLogTag(): String
        = StringDecoder.decode(
            "",
            ""
        )
    var adShown = false
    var dismissed = false
    val loadingDialog: SpinnerDialog by lazy { SpinnerDialog() }
    val adDialog: BaseBindingDialogFragment<*> by lazy { CoreSupplier.createAdDialog() }

    override fun getWidth(): Int
        = WindowManager.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int
        = WindowManager.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int
        = Gravity.TOP
    override fun getDimAmount(): Float
        = 0f

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AdWaitBinding {
        return AdWaitBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        isCanceledOnTouchOutside = false
        isCancelable = false
        
        val limit = RemoteConfigManager.instance.rewardConfig.amount
        if (limit % 100 == 0) {
            binding.titleView.setTitleText((limit / RemoteConfigManager.instance.rewardConfig.divisor).toString(), false)
        } else {
            binding.titleView.setTitleText((limit.toFloat() / RemoteConfigManager.instance.rewardConfig.divisor).toString(), false)
        }
        
        if (limit == 6660) {
            SoundPlayer.instance.play(R.raw.ad_reward_voice)
        }

        lifecycleScope.launch {
            delay(500)
            binding.fadeView.setVisible()
            val anim = ValueAnimator.ofFloat(0.2f, 1f)
            anim.duration = 150
            anim.addUpdateListener { va ->
                binding.fadeView.alpha = va.animatedValue as Float
            }
            anim.addListener(LaunchAnimatorListener(this@AdWaitDialogFragment))
            anim.start()
        }

        binding.actionButton.setOnClickListener {
            it.isClickable = false
            val animator = createPulseAnimator(binding.pulseView)
            animator.cancel()
            binding.hideView.setGone()
            
            lifecycleScope.launch {
                DialogShowCoroutine(this@AdWaitDialogFragment).run()
            }
        }
        
        isCanceledOnTouchOutside = false
        isCancelable = false
    }

    override fun setupView() {
        val report = FirstTaskManager.loadReport()
        val adId = if ((report?.price ?: 0) > 3000000) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }

        TaskCoordinator.instance.coinHolder.submitTask(adId, FirstTaskManager.cachedInfo)
        
        lifecycleScope.launch {
            AppRegistry.FrameworkBootstrap.initialize()
        }
        
        startActivityForResult(Intent(requireActivity(), SplashAdActivity::class.java), 1012)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1012 && resultCode == 1012) {
             DialogUtils.openTaskPage(requireActivity())
             lifecycleScope.launch {
                 delay(300)
                 dismissAllowingStateLoss()
             }
        }
    }

    fun finishHostActivity() {
        val activity = ForegroundTracker.instance.currentActivity
        if (activity !is BaseActivity) {
            activity?.finish()
        }
    }

    fun createPulseAnimator(vararg buttonViews: View): Animator {
        val animator = ValueAnimator.ofFloat(1f, 1.1f)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            for (view in buttonViews) {
                view.apply {
                    scaleX = value
                    scaleY = value
                }
            }
        }
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 500
        return animator
    }

    fun loadAd() {
        EventTracker.trackRequest(logTag + StringDecoder.decode(
            "",
            ""
        ))
        AdLoader.instance.requestAds(1023, listener = object : AdLoadListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                adShown = true
                loadingDialog.dismissAllowingStateLoss()
                EventTracker.trackLoaded(logTag + StringDecoder.decode(
                    "",
                    ""
                ))
                val activity = ForegroundTracker.instance.currentActivity ?: return
                if (!dismissed) adFlyweight.show(activity, binding.layout, CountdownAdListener(this@AdWaitDialogFragment))
            }
            override fun onAdFailed() {
                adShown = true
                loadingDialog.dismissAllowingStateLoss()
                binding.actionButton.isClickable = true
                if (!dismissed) showFallbackAd()
            }
        }, scope = lifecycleScope)
    }
    
    fun showFallbackAd() {
        finishHostActivity()
        dismissed = true
        adDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode(
            "",
            ""
        ))
        lifecycleScope.launch {
            delay(300)
            binding.layout.setInvisible()
        }
        EventTracker.trackRequest(logTag + StringDecoder.decode(
            "",
            ""
        ))
        AdLoader.instance.requestAds(2002, listener = object : AdLoadListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                EventTracker.trackLoaded(logTag + StringDecoder.decode(
                    "",
                    ""
                ))
                AdLoader.instance.requestAdsForSlot(1024)
                AdLoader.instance.requestAdsForSlot(1012)
                lifecycleScope.launch { AdShowCoroutine(adFlyweight, this@AdWaitDialogFragment).run() }
            }
            override fun onAdFailed() {
                adDialog.dismissAllowingStateLoss()
                ErrorReporter.report(
                    "",
                    "",
                    ToastUtils
                )
                binding.actionButton.isClickable = true
                AdLoader.instance.requestAdsForSlot(1020)
                startActivityForResult(Intent(requireActivity(), SplashAdActivity::class.java), 1012)
            }
        }, scope = lifecycleScope)
    }

    class CountdownAdListener(private val dialog: AdWaitDialogFragment) : AdEventListener {
        override fun onAdShown() {
            AnalyticsEvents.trackEventThree(
                dialog.logTag + StringDecoder.decode("","")
            )
        }

        override fun onAdFailed(adError: AdError2) {
            // AD 失败
        }

        override fun onAdClicked() {
            AnalyticsEvents.trackEventThree(
                dialog.logTag + StringDecoder.decode("","")
            )

            // 广告点击后开始倒计时
            CountdownTimer.startCountdown(
                seconds = 8,
                scope = dialog.lifecycleScope,
                onTick = { remainingSeconds ->
                    // 更新倒计时文本
                    if (remainingSeconds == 0) {
                        setGone(dialog.binding.countdownText)
                    } else {
                        dialog.binding.countdownText.text =
                            "$remainingSeconds" + StringDecoder.decode("","")
                    }
                },
                onFinish = {
                    // 倒计时结束 - 检查弹窗是否已关闭
                    if (!dialog.dismissed) {
                        // 弹窗仍然打开，显示备选广告
                        dialog.showFallbackAd()
                    }
                }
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
            ArgChecker.checkNotNulls(
                "","", uuid,
                "","", adId,
                "","", requestId
            )
            AnalyticsEvents.trackEventFour(
                dialog.logTag +
                        StringDecoder.decode("","")
            )

            // If the dialog is still showing, show a fallback ad
            if (!dialog.dismissed) {
                dialog.showFallbackAd()
            }
        }
    }

    private fun initAdsTask() {
        // 启动任务管理器
        AppRegistry.applyDefaults(StartupTask, callback = null)

        // 记录时间戳
        WalletManager.setLastTimestamp(TimeSync.elapsedMillis())
    }

    suspend fun delayedAdShowTask() {
        // 等待 5 秒后再请求广告
        delay(5000)
        ConfigStore.config.refresh()
        if (!FeatureGate.isEnabled()) {
            AnalyticsEvents.trackEventNine(logTag + StringDecoder.decode("",""))
            AdTracker.getInstance().requestAds(
                1024,
                listener = object : AdLoadListener {
                    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                        // 降级成功
                        AnalyticsEvents.trackEventEight(logTag + StringDecoder.decode("",""))

                        ForegroundTracker.getInstance().currentActivity?.let { activity ->
                            adFlyweight.showAd(
                                activity,
                                binding.adContainer,
                                object : AdEventListener {
                                    override fun onAdShown() {
                                        // AD 展示
                                        AnalyticsEvents.trackEventThree(logTag + StringDecoder.decode("",""))
                                    }

                                    override fun onAdFailed(adError: AdError2) {
                                        // AD 失败
                                    }

                                    override fun onAdClicked() {
                                        // AD 点击
                                        AnalyticsEvents.trackEventThree(logTag + StringDecoder.decode("",""))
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
                                        ArgChecker.checkNotNulls(
                                            "","", uuid,
                                            "","", adId,
                                            "","", requestId
                                        )
                                        // AD 竞价成功
                                        AnalyticsEvents.trackEventFour(logTag + StringDecoder.decode("",""))
                                    }
                                }
                            )
                        }
                    }

                    override fun onAdFailed() {
                    }
                },
                scope = lifecycleScope
            )
        }
    }

    companion object {
        /** The helpers' names for [loadAd], [adShown] and [binding]. */
        fun startAdLoad(fragment: AdWaitDialogFragment) = fragment.loadAd()

        fun isAdShown(fragment: AdWaitDialogFragment): Boolean = fragment.adShown

        fun peekBinding(fragment: AdWaitDialogFragment): AdWaitBinding = fragment.binding
    }
}
