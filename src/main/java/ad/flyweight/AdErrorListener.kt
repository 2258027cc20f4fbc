package ad.flyweight

import app.ads.error.AdErrors.BaseError

interface AdErrorListener {
    fun onAdFailed(adError: BaseError)
    fun onAdClosed()
}
