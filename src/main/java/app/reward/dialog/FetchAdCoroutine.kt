package app.reward.dialog

import ad.AdFlyweight

/**
 * 协程方式获取主广告实例。
 */
class FetchAdCoroutine(private val fragment: RewardDialogFragment) {
    suspend fun run(): AdFlyweight = fragment.awaitPrimaryAd()
}
