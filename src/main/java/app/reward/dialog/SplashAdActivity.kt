package app.reward.dialog

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener as AdLoadListener
import ad.slot.AdSlotManager as AdTracker
import app.tracking.EventTracker as AnalyticsEvents
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.error.BaseError
import app.remoteconfig.BaseActivity
import app.remoteconfig.ResourceViewModel
import app.util2.WindowUtils
import app.reward.dialog.ConfigStore as ConfigHolder
import databinding.SplashAdBinding
import app.text.StringDecoder
import app.reward.dialog.FeatureGate.FeatureGateHolder
import kotlinx.coroutines.launch

class SplashAdActivity : BaseActivity() {
    override val viewModel: ResourceViewModel by viewModels()

    override val binding: SplashAdBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SplashAdBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initView() {
        WindowUtils.applyWindow(this, statusColorId = -1, lightStatusBar = true)
        // Back presses are ignored while the splash ad is on screen
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
        ConfigHolder.config.sync()
        if (FeatureGateHolder.shouldSkipAds()) {
            finishWithResult()
            return
        }
        ConfigHolder.config.sync()
        if (FeatureGateHolder.shouldSkipSplashAd()) {
            finishWithResult()
            return
        }
        AnalyticsEvents.trackRequest(getPageName() + StringDecoder.decode("", ""))
        AdTracker.getInstance().requestAds(1012, listener = object : AdLoadListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                AnalyticsEvents.trackLoad(getPageName() + StringDecoder.decode("", ""))
                AdTracker.getInstance().recordAdLoad(1020)
                lifecycleScope.launch {
                    var shown = false
                    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        if (shown) return@repeatOnLifecycle
                        shown = true
                        val layout = binding.adContainer
                        adFlyweight.show(this@SplashAdActivity, layout, object : AdEventListener {
                            override fun onAdShown() {
                                AnalyticsEvents.trackShow(getPageName() + StringDecoder.decode("", ""))
                            }

                            override fun onAdFailed(adError: BaseError) {
                                AnalyticsEvents.trackAdEvent(getPageName() + StringDecoder.decode("", ""))
                                finishWithResult()
                            }

                            override fun onAdClicked() {
                                AnalyticsEvents.trackAdEvent(getPageName() + StringDecoder.decode("", ""))
                            }

                            override fun onBidWon(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                                AnalyticsEvents.trackComplete(getPageName() + StringDecoder.decode("", ""))
                                finishWithResult()
                            }
                        })
                    }
                }
            }

            override fun onAdFailed() {
                AnalyticsEvents.trackLoad(getPageName() + StringDecoder.decode("", ""))
                finishWithResult()
            }
        }, scope = lifecycleScope)
    }

    fun finishWithResult() {
        setResult(1012)
        finish()
    }
}
