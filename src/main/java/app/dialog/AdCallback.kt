package app.dialog

import ad.flyweight.AdEventListener
import app.ads.error.BaseError
import app.permission.setGone

class AdCallback(private val dialog: RewardAdDialog) : AdEventListener {
    override fun onAdFailed(adError: BaseError) {
        dialog.binding.loadingView.setGone()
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
        dialog.binding.loadingView.setGone()
    }
    override fun onAdClicked() {
    }
    override fun onAdShown() {
    }
}
