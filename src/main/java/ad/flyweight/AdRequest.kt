package ad.flyweight

import ads.placement.PlatformConfig

/**
 * description:广告请求
 */
data class AdRequest(
        val slotId: Int,
        val platformInfo: PlatformConfig?,
        /**
         * 平台的广告id
         */
        val platformAdId: String?,
        /**
         * 模板id
         */
        val modelId: Int?,
        /**
         * 给广告平台的额外参数
         */
        val extra: String?,
        /**
         * 广告的宽度
         */
        val adWidth: Int,
        /**
         * 广告的高度
         */
        val adHeight: Int
)
