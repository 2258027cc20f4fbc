package app.reward2

import app.ads.error.BaseError
import ad.flyweight.AdEventListener
import ad.flyweight.ArgChecker

class RewardAdListener(
    val rewardFlag: Boolean,
    val owner: RewardFragment
) : AdEventListener {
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
        if (rewardFlag) {
            RewardFragment.showWithdrawDialogFrom(owner)
        }
    }

    override fun onAdFailed(adError: BaseError) {}
}
