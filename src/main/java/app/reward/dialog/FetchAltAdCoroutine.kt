package app.reward.dialog

import ad.flyweight.AdFlyweight2

/**
 * 协程方式获取备用广告实例。
 */
class FetchAltAdCoroutine(private val fragment: RewardDialogFragment) {
    suspend fun run(): AdFlyweight2? = fragment.awaitSecondaryAd()
}
