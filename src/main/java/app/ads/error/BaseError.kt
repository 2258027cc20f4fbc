package app.ads.error

import app.ad.express.ToStringBuilders as IntToStringBuilders
import app.ad.express.ToStringBuilders as ObjectStrings
import app.text.StringDecoder

open class BaseError(code: Int, message: String?) {
    val code: Int = code
    val message: String? = message

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(
            StringDecoder.decode(
                "",
                ""
            )
        )
        IntToStringBuilders.appendFieldTo(
            builder, code, "",
            ""
        )
        return ObjectStrings.close(builder, message, ')')
    }
}
