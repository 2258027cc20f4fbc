package crossword.ui

import app.ad.express.ToStringBuilders
import app.text.StringDecoder
import app.ad.express.ToStringBuilders as ValueFormatter

data class TimesQuota(
    val freeTimes: Int,
    val awardedTimes: Int,
    val increaseTimes: Int,
    val passTimes: Int,
) {
    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        ToStringBuilders.appendIntField(builder, freeTimes, "", "")
        ToStringBuilders.appendIntField(builder, awardedTimes, "", "")
        ToStringBuilders.appendIntField(builder, increaseTimes, "", "")
        return ValueFormatter.appendAndClose(builder, passTimes, ')')
    }
}
