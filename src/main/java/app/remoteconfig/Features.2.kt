package app.remoteconfig

import app.ad.express.ToStringBuilders
import app.ad.express.ToStringBuilders as ValueFormatter
import app.text.ObfuscatedStrings

data class Features(
    val noviceRewardShow: Int,
    val noviceRewardGet: Int,
    val noviceDoubleRewardShow: Int,
    val noviceDoubleRewardGet: Int,
    val rewardCeilingValue: Int,
    val hugeCashItems: List<Int>?,
    val tokenRate: Int,
){
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ObfuscatedStrings.decode("",
            ""))
        // Each call appends the value followed by the decoded label of the next field
        ToStringBuilders.appendWithLabel(builder, noviceRewardShow, "",
            "")
        ToStringBuilders.appendWithLabel(builder, noviceRewardGet, "",
            "")
        ToStringBuilders.appendWithLabel(builder, noviceDoubleRewardShow, "",
            "")
        ToStringBuilders.appendWithLabel(builder, noviceDoubleRewardGet, "",
            "")
        ToStringBuilders.appendWithLabel(builder, rewardCeilingValue, "",
            "")
        return ValueFormatter.appendAndClose(builder.append(hugeCashItems)
            .append(ObfuscatedStrings.decode("",
                "")), tokenRate, ')')
    }
}
