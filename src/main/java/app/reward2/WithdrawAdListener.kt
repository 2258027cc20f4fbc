package app.reward2

import app.ads.error.BaseError
import ad.flyweight.AdEventListener
import ad.flyweight.ArgChecker
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils
import app.text.StringDecoder
import app.tracking.EventTracker

class WithdrawAdListener(val owner: RewardFragment) : AdEventListener {
    override fun onAdClicked() {}

    override fun onAdShown() {}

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
        EventTracker.trackAdEvent(
            StringDecoder.decode("", "")
        )
        if (RewardFragment.getAdapterFrom(owner).selectedIndex < owner.getAdapter().items.size) {
            val selected = owner.getAdapter().items[owner.getAdapter().selectedIndex]
            WalletManager.requestWithdraw(selected, RewardFragmentWithdrawListener(owner))
        } else {
            EventTracker.trackEvent(
                StringDecoder.decode("", "")
            )
            owner.notifyHostAffirmed()
            AdLogHelper.showToast(
                "",
                "",
                ToastUtils
            )
        }
    }

    override fun onAdFailed(adError: BaseError) {
        owner.notifyHostAffirmed()
        AdLogHelper.showToast(
            "",
            "",
            ToastUtils
        )
    }
}
