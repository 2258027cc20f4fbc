package app.reward2

import ad.flyweight.AdEventListener
import app.ad.AdEvent
import eventbus.ServiceLocator as AppRegistry
import eventbus.EventBus as DialogService
import app.ads.error.BaseError
import app.ads.tracking.AdLogHelper
import app.dialog.EventReporter
import app.ads.bidding.TaskCoordinator
import app.permission.ToastUtils
import app.text.StringDecoder

// 广告展示监听器
internal class AdShowListener(private val dialog: CoinRewardDialog) : AdEventListener {
    override fun onAdShown() {}

    override fun onAdFailed(adError: BaseError) {
        AdLogHelper.log(
            "",
            "",
            ToastUtils
        )
    }

    override fun onAdClicked() {}

    override fun onBidWon(
        uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String
    ) {
        dialog.notifyHostClosed()
        dialog.showHint(
            StringDecoder.decode("", "")
        )

        TaskCoordinator.post(
            StringDecoder.decode("", ""),
            AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
        )

        // 通过 DialogService 展示 WalletPlaceholder
        val walletDialog = WalletPlaceholder()
        val dialogService = AppRegistry.get(DialogService::class.java)
        val name = WalletPlaceholder::class.java.name
        EventReporter.showDialog(
            "",
            "",
            name, dialogService, name, walletDialog, 0L
        )
    }
}
