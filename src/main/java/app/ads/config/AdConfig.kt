package app.ads.config

/**
 * 广告配置模型
 * 用于描述一个广告槽点的配置信息
 *
 * @property platformId 广告平台ID
 * @property adId 广告源ID
 * @property model 投放模型
 * @property price 出价
 * @property enable 是否启用
 */
data class AdConfig(
    val platformId: Int,
    val adId: String,
    val model: String,
    val price: Int,
    val enable: Int,
) {
    companion object {
        /** The reward-ad position the wallet dialog shows; none is configured here, so it falls back to its default. */
        val rewardAdPos: Int? = null
    }
}
