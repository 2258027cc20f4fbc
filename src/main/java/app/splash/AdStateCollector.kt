package app.splash

import ad.flyweight.AdDisplayable
import ad.flyweight.AdEventListener
import app.ads.error.BaseError
import app.permission.setGone
import app.permission.setVisible
import app.text.StringDecoder
import app.tracking.EventTracker
import Tracking.Logger
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AdStateCollector(private val activity: SplashActivity) : 
    FlowCollector<Boolean?> {
    
    override suspend fun emit(value: Boolean?) {
        Logger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + value)
        if (value == true) {
            setVisible(activity.binding.bidAdContainer)
            activity.adFlyweight?.show(activity, activity.binding.bidAdContainer, object : AdEventListener {
                override fun onAdShown() {
                    EventTracker.trackShown(activity.logPrefix + StringDecoder.decode("", ""))
                    activity.setAdLoaded(isLoaded = true)
                }

                override fun onAdFailed(adError: BaseError) {
                    activity.startDelayedAd()
                }

                override fun onAdClicked() {
                    setGone(activity.binding.adSlot)
                    EventTracker.trackClicked(activity.logPrefix + StringDecoder.decode("", ""))
                    if (activity.adFlyweight is AdDisplayable) {
                        // Closes the displayable ad after five seconds
                        activity.lifecycleScope.launch { 
                            delay(5000L)
                            (activity.adFlyweight as AdDisplayable?)?.close()
                        }
                    }
                }

                override fun onBidWon(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                    setGone(activity.binding.bidAdContainer)
                    EventTracker.trackBidWon(activity.logPrefix + StringDecoder.decode("", ""))
                    activity.startDelayedAd()
                }
            })
        } else if (value == false) {
            activity.startDelayedAd()
        }
    }
}
