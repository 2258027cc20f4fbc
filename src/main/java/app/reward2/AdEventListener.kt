package app.reward2

import ad.flyweight.AdEventListener
import app.ad.AdEvent
import app.ads.bidding.TaskCoordinator as AppRegistry
import app.ads.error.BaseError
import app.ads.tracking.AdLogHelper
import eventbus.EventBus
import eventbus.ServiceLocator
import app.permission.ToastUtils
import app.text.StringDecoder

class RewardDialogAdEventListener(private val fragment: RewardDialogFragment) : AdEventListener {
    override fun onAdShown() {}

    override fun onAdFailed(adError: BaseError) {
        AdLogHelper.log("", "", ToastUtils)
    }

    override fun onAdClicked() {}

    override fun onBidWon(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        fragment.notifyHostClosed()
        fragment.showHint(StringDecoder.decode("", ""))

        val instance = AppRegistry.getInstance()
        val taskKey = StringDecoder.decode("", "")
        val adEvent = AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
        instance.submitTask(taskKey, adEvent)

        val kotlinEvent = WalletPlaceholder()
        ServiceLocator
            .getInstance()
            .get(
                EventBus::class.java
            ).postEvent(
                WalletPlaceholder::class.java.name,
                kotlinEvent,
                0L
            )
    }
}
