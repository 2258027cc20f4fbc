package app.model

import app.ad.express.ToStringBuilders
import app.ad.express.ToStringBuilders as ObjectStrings
import app.text.StringDecoder

data class DeepLinkItem(
    val deepLink: String,
    val coverUrl: String,
    val linkUrl: String,
    val channel: String,
    val taskId: String
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(
            StringDecoder.decode(
                "",
                ""
            )
        )
        ToStringBuilders.appendFieldTo(
            builder, deepLink, "",
            ""
        )
        ToStringBuilders.appendFieldTo(
            builder, coverUrl, "",
            ""
        )
        ToStringBuilders.appendFieldTo(
            builder, linkUrl, "",
            ""
        )
        ToStringBuilders.appendFieldTo(
            builder, channel, "",
            ""
        )
        return ObjectStrings.close(builder, taskId, ')')
    }
}
