package app.reward.dialog

import ad.flyweight.AdFlyweight2

/**
 * 协程方式获取主广告实例。
 */
class FetchAdCoroutine(private val fragment: RewardDialogFragment) {
    suspend fun run(): AdFlyweight2? = fragment.awaitPrimaryAd()
}
