package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.ArgChecker
import app.ad.AdEvent
import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError
import app.ads.tracking.AdLogHelper
import app.dialog.EventReporter
import eventbus.EventBus
import eventbus.ServiceLocator
import app.permission.ToastUtils
import app.text.StringDecoder

class CoinRewardActivityAdListener(
    private val activity: CoinRewardActivity
) : AdEventListener {

    override fun onAdClicked() {

    }

    override fun onAdShown() {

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
            "",
            "",
            uuid,
            "",
            "",
            adId,
            "",
            "",
            requestId
        )
        activity.dismissLoading()
        activity.showMessage(StringDecoder.decode("", ""))
        TaskCoordinator.instance.saveEvent(
            StringDecoder.decode("", ""),
            AdEvent(
                uuid,
                slotId,
                platformId,
                adId,
                price,
                adActivityTime
            )
        )
        WalletPlaceholder().let {
            EventReporter.reportEvent(
                "",
                "",
                WalletPlaceholder::class.java.name,
                ServiceLocator.instance.get(EventBus::class.java),
                WalletPlaceholder::class.java.name,
                it,
                0L
            )
        }
    }

    override fun onAdFailed(adError: BaseError) {
        AdLogHelper.logEvent(
            "",
            "",
            ToastUtils
        )
    }
}
