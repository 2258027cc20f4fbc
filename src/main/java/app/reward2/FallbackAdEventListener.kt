package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.ArgChecker.checkNotNulls
import app.ads.error.BaseError
import app.ad.AdEvent
import app.dialog.EventReporter as EventBus
import eventbus.ServiceLocator as AppRegistry
import eventbus.EventBus as EventReporter
import app.ads.bidding.TaskCoordinator
import app.text.StringDecoder
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils as AppHolder

class FallbackAdEventListener(private val fragment: RewardDialogFragment) : AdEventListener {

    override fun onAdShown() {
    }

    override fun onAdFailed(adError: BaseError) {
        AdLogHelper.log(
            "",
            "",
            AppHolder.instance,
        )
    }

    override fun onAdClicked() {
    }

    override fun onBidWon(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String,
    ) {
        checkNotNulls(
            "", "", uuid,
            "", "", adId,
            "", "", requestId,
        )
        
        fragment.notifyHostClosed()
        fragment.showHint(
            StringDecoder.decode(
                "",
                "",
            )
        )

        TaskCoordinator.instance.submit(
            StringDecoder.decode(
                "",
                "",
            ),
            AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
        )
        
        val placeholder = WalletPlaceholder()
        val reporter = AppRegistry.get(EventReporter::class.java)
        val name = WalletPlaceholder::class.java.name
        EventBus.reportEvent(
            "",
            "",
            name,
            reporter,
            name,
            placeholder,
            0L,
        )
    }
}
