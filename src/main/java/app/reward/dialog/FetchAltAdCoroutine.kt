package app.reward.dialog

import ad.AdFlyweight

/**
 * 协程方式获取备用广告实例。
 */
class FetchAltAdCoroutine(private val fragment: RewardDialogFragment) {
    suspend fun run(): AdFlyweight = fragment.awaitSecondaryAd()
}
