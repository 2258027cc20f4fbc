package app.reward.dialog

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import app.ads.error.BaseError
import ad.slot.AdStateListener as AdLoadListener
import ad.slot.AdSlotManager as AdTracker
import app.tracking.EventTracker as AnalyticsEvents
import app.remoteconfig.ForegroundTracker
import app.text.StringDecoder
import com.app.mobile.ui.core.DialogUtils

class AdShowCallback(private val host: RewardDialogFragment) : AdLoadListener {

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        AdTracker.instance.trackAdSlot(1020)
        AnalyticsEvents.trackAdLoad(DialogUtils.currentStage + StringDecoder.decode("", ""))

        ForegroundTracker.instance.currentActivity?.let { act ->
            adFlyweight.show(act, host.binding.rootLayout,
                object : AdEventListener {
                    override fun onAdShown() {
                        AnalyticsEvents.trackAdEvent(DialogUtils.currentStage + StringDecoder.decode("", ""))
                    }

                    override fun onAdClicked() {
                        AnalyticsEvents.trackAdEvent(DialogUtils.currentStage + StringDecoder.decode("", ""))
                    }

                    override fun onAdFailed(adError: BaseError) {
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
                        AnalyticsEvents.trackBidEvent(
                            DialogUtils.currentStage + StringDecoder.decode("", "")
                        )
                    }
                }
            )
        }
    }

    override fun onAdFailed() {

    }
}
