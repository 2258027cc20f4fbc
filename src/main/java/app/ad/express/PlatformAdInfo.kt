package app.ad.express

import app.text.StringDecoder

data class PlatformAdInfo(
    val platformId: Int,           // 广告平台ID
    val platformAppId: String,     // 广告平台AppId
    val platformAdId: String?,     // 平台广告ID
    val waterFallId: Int?,         // 瀑布流ID
    val waterFallAdId: String?,    // 瀑布流广告ID
    val ecpm: Int                  // eCPM
) {
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode("",
                ""))
            append(platformId)
            append(StringDecoder.decode("",
                ""))
            append(platformAppId)
            append(StringDecoder.decode("",
                ""))
            append(platformAdId)
            append(StringDecoder.decode("",
                ""))
            append(waterFallId.toString())
            append(StringDecoder.decode("",
                ""))
            append(waterFallAdId)
            append(StringDecoder.decode("",
                ""))
            append(ecpm)
            append(')')
        }
    }
}
