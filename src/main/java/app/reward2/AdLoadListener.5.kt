package app.reward2

import app.ads.error.BaseError
import ad.flyweight.AdEventListener
import app.permission.setGone

class AdOverlayLoadListener(private val fragment: AdOverlayFragment) : AdEventListener {
    override fun onAdShown() = Unit

    override fun onAdFailed(adError: BaseError) {
        fragment.requireBinding().adContainer.setGone()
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
        fragment.requireBinding().adContainer.setGone()
    }
}
