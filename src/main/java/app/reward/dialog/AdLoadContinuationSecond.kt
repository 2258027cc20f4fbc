package app.reward.dialog

import ad.flyweight.AdFlyweight2
import app.ads.loader.AdLoadListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdLoadContinuationSecond(
    private val continuation: Continuation<AdFlyweight2?>
) : AdLoadListener {
    
    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        continuation.resume(adFlyweight)
    }

    override fun onAdFailed() {
        continuation.resume(null)
    }
}
