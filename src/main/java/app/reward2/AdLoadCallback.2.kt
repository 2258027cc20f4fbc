package app.reward2

import ad.flyweight.AdEventListener
import app.ads.error.BaseError
import app.text.StringDecoder
import app.ads.tracking.AdLogHelper
import app.tracking.EventTracker
import app.permission.ToastUtils

internal class CoinRewardAdLoadCallback(private val coinFragment: CoinRewardFragment) :
    AdEventListener {
    override fun onAdShown() {}

    override fun onBidWon(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String,
    ) {
        EventTracker.trackShow(
            StringDecoder.decode("", "")
        )
        if (CoinRewardFragment.adapterOf(coinFragment).selectedIndex < coinFragment.adapter.items.size) {
            WalletManager.requestWithdraw(
                coinFragment.adapter.items[if (coinFragment.adapter.selectedIndex == -1) 0 else coinFragment.adapter.selectedIndex],
                CoinRewardWithdrawListener(coinFragment)
            )
        } else {
            EventTracker.trackResult(
                StringDecoder.decode("", "")
            )
            coinFragment.notifyHostAffirmed()
            AdLogHelper.showToast("", "", ToastUtils)
        }
    }

    override fun onAdClicked() {}

    override fun onAdFailed(adError: BaseError) {
        coinFragment.notifyHostAffirmed()
        AdLogHelper.showToast("", "", ToastUtils)
    }
}
