package ad.flyweight

import app.ads.error.BaseError

/**
 * 广告监听的适配器，仅仅用来方便实现监听而不用管所有的方法
 */
open class AdListenerAdapter : AdEventListener {

    override fun onAdShown() {
    }

    override fun onAdFailed(adError: BaseError) {
    }

    override fun onAdClicked() {
    }

    override fun onBidWon(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
    }
}
