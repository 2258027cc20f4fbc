package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.ArgChecker
import app.ads.error.BaseError

internal class CoinAdCallbackWithRetry(
        private val dialog: CoinRewardDialog,
        private val withdrawable: Boolean) : AdEventListener {
        override fun onBidWon(
            uuid: String, slotId: Int, platformId: Int,
            adId: String, price: Long, adActivityTime: Long, requestId: String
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
            if (withdrawable) {
                showWithdrawSheetFrom(this.dialog)
            }
        }

        override fun onAdFailed(adError: BaseError) {}
        override fun onAdClicked() {
            this.dialog.getLoadingDialog().dismissAllowingStateLoss()
        }

        override fun onAdShown() {}
    }
