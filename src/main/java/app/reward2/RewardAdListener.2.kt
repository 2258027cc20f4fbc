package app.reward2

import app.ads.error.BaseError
import ad.flyweight.AdEventListener
import ad.flyweight.ArgChecker

/**
 * Ad event listener for reward ad.
 */
class RewardAdListener(
    private val showWithdraw: Boolean,
    private val outer: CoinRewardActivity
) : AdEventListener {
    override fun onAdShown() {}

    override fun onAdFailed(adError: BaseError) {}

    override fun onAdClicked() {}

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
            "", "", uuid,
            "", "", adId,
            "", "", requestId
        )
        if (showWithdraw) {
            CoinRewardActivity.showWithdrawAfterGuide(outer)
        }
    }
}
