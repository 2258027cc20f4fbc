package app.reward.dialog

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener as AdLoadListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdLoadContinuation(
    private val continuation: Continuation<AdFlyweight2?>
) : AdLoadListener {

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        continuation.resume(adFlyweight)
    }

    override fun onAdFailed() {
        continuation.resume(null)
    }
}
