package app.json

import app.ad.express.ToStringBuilders
import app.text.StringDecoder

/**
 * 响应内容
 */
data class ApiResponse(
    val code: Int?,
    val msg: String?,
    val data: RegionInfo?
){

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(
            StringDecoder.decode(
                "",
                ""
            )
        )
        builder.append(code)
        builder.append(
            StringDecoder.decode("", "")
        )
        ToStringBuilders.appendWithDecodedSuffix(
            builder, msg, "",
            ""
        )
        return builder.append(data).append(')').toString()
    }
}
