package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.flyweight.ArgChecker
import ad.slot.AdStateListener
import app.ads.error.BaseError
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils
import app.text.StringDecoder
import app.tracking.EventTracker
import app.reward2.WalletManager

class AdDisplayCallback(private val host: CoinRewardActivity) : AdStateListener {

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        EventTracker.trackAdEvent(
            StringDecoder.decode(
                "",
                ""
            )
        )
        val activity = host
        adFlyweight.show(
            activity.requireActivity(),
            activity.binding.adContainer,
            object : AdEventListener {
                override fun onAdShown() = Unit

                override fun onAdFailed(adError: BaseError) {
                    host.dismissTextDialog()
                    AdLogHelper.log(
                        "",
                        "",
                        ToastUtils
                    )
                }

                override fun onAdClicked() = Unit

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
                    EventTracker.trackWithdrawEvent(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    // Withdraw the current reward item while any remain
                    if (host.adapter.index < host.adapter.items.size) {
                        WalletManager.requestWithdraw(
                            host.adapter.items[host.adapter.index],
                            WithdrawResultCallback(host)
                        )
                    } else {
                        EventTracker.trackListEvent(
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                        host.dismissTextDialog()
                        AdLogHelper.log(
                            "",
                            "",
                            ToastUtils
                        )
                    }
                }
            }
        )
    }

    override fun onAdFailed() {
        EventTracker.trackAdEvent(
            StringDecoder.decode(
                "",
                ""
            )
        )
        host.dismissTextDialog()
        AdLogHelper.log(
            "",
            "",
            ToastUtils
        )
    }
}
