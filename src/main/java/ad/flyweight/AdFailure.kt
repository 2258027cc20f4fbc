/*
 * Implements the ad contract around a BaseError: load and destroy do nothing, state is always 5,
 * and showing only forwards the error to onAdFailed.
 */
package ad.flyweight

import android.app.Activity
import android.os.SystemClock
import android.view.ViewGroup
import app.ads.error.BaseError

/**
 * A request that produced no ad. It is cached like an ad, so the same unit is not asked again
 * until the entry expires; showing it reports its error.
 */
class AdFailure(val error: BaseError) : AdFlyweight2 {
    /**
     * Measured with elapsedRealtime, which wall-clock changes do not move.
     */
    private val createdTime = SystemClock.elapsedRealtime()

    override fun getStartTime(): Long = createdTime

    override fun getState(): Int = 5

    override fun load() {}

    override fun show2(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        flyweightShowCallback?.onAdFailed(error)
    }

    override fun destroy() {}

    override fun toString(): String = "AdFailure($error)"
}
