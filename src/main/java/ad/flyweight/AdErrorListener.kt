package ad.flyweight

import app.ads.error.BaseError

interface AdErrorListener {
    fun onAdFailed(adError: BaseError)
    fun onAdClosed()
}
