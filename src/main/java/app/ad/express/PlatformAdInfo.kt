package app.ad.express

import app.text.StringDecoder

data class PlatformAdInfo(
    val firmCode: Int,             // 广告来源平台ID
    val platformName: String,      // 广告来源平台名
    val platformAdCode: String?,   // 广告来源平台的广告位ID
    val platformId: Int,           // 广告平台ID
    val posName: String,           // 广告位名
    val reqid: Int                 // 请求ID
) {
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode("",
                ""))
            append(firmCode)
            append(StringDecoder.decode("",
                ""))
            append(platformName)
            append(StringDecoder.decode("",
                ""))
            append(platformAdCode)
            append(StringDecoder.decode("",
                ""))
            append(platformId)
            append(StringDecoder.decode("",
                ""))
            append(posName)
            append(StringDecoder.decode("",
                ""))
            append(reqid)
            append(')')
        }
    }
}
