package app.reward.dialog

import app.ads.error.BaseError as AdError2
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.flyweight.ArgChecker
import ad.slot.AdStateListener as AdLoadListener
import ad.slot.AdSlotManager as AdTracker
import androidx.lifecycle.lifecycleScope
import app.ads.bidding.AppRegistry
import app.ads.bidding.StartupTask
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

class AdWaitDialogFragment {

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
                    if (!dialog.isClosed) {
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

    private suspend fun delayedAdShowTask() {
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
}
