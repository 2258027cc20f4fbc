package app.loading

import app.ad.express.ToStringBuilders
import app.ad.express.ToStringBuilders as ObjectStrings
import app.text.StringDecoder

data class StatusItem(
    var status: Int = 1,
    val title: String? = null
) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(
            StringDecoder.decode("", "")
        )
        ToStringBuilders.appendField(
            builder, status,
            "", ""
        )
        return ObjectStrings.appendAndClose(builder, title, ')')
    }
}
