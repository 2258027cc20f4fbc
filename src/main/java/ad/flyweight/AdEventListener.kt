package ad.flyweight

import app.ads.error.BaseError

interface AdEventListener {
    fun onAdShown()
    fun onAdFailed(adError: BaseError)
    fun onAdClicked()
    fun onBidWon(uuid: String, slotId: Int,platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String)
}
