package app.json

import app.ad.express.ToStringBuilders
import app.text.StringDecoder

/**
 * 地区信息
 */
data class RegionInfo(
    val province: String?,
    val city: String?,
    val county: String?,
    /**
     * 纬度
     */
    val lat: Double?,

    /**
     * 经度
     */
    val lon: Double?,
){

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(
            StringDecoder.decode(
                "",
                ""
            )
        )
        ToStringBuilders.appendWithDecodedSuffix(
            builder, province, "",
            ""
        )
        ToStringBuilders.appendWithDecodedSuffix(
            builder, city, "",
            ""
        )
        ToStringBuilders.appendWithDecodedSuffix(
            builder, county, "",
            ""
        )
        return builder.append(lat)
            .append(StringDecoder.decode("", ""))
            .append(lon).append(')').toString()
    }
}
