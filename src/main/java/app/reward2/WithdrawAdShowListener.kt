package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.ArgChecker
import app.ads.error.BaseError
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils

class WithdrawAdShowListener(private val activity: RewardHomeActivity) : AdEventListener {
    override fun onAdShown() {
    }

    override fun onAdFailed(adError: BaseError) {
        activity.dismissTextDialog()
        AdLogHelper.log(
            "",
            "",
            ToastUtils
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
        requestId: String
    ) {
        ArgChecker.checkNotNulls(
            "",
            "", uuid,
            "", "", adId,
            "", "", requestId
        )
        if (RewardHomeActivity.getIndex(activity).currentIndex < activity.adapter.items.size) {
            WithdrawManager.requestWithdraw(
                activity.adapter.items.get(activity.adapter.currentIndex),
                WithdrawResultListener(activity)
            )
        } else {
            activity.dismissTextDialog()
            AdLogHelper.log(
                "",
                "",
                ToastUtils
            )
        }
    }
}
