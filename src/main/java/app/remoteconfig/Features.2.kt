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
    // The reward rule's values, read under these names by the coin policy
    val rewardRate: Float
        get() = tokenRate.toFloat()
    val baseReward: Int
        get() = noviceDoubleRewardGet
    val rewardOffset: Int
        get() = noviceRewardGet
    val maxReward: Int
        get() = rewardCeilingValue

    companion object {
        /** The reward config in force (the remote one, else the defaults). */
        @JvmStatic
        fun get(): Features = RemoteConfigManager.getLimits().let {
            Features(
                it.noviceRewardShow,
                it.noviceRewardGet,
                it.noviceDoubleRewardShow,
                it.noviceDoubleRewardGet,
                it.rewardCeilingValue,
                it.hugeCashItems,
                it.tokenRate
            )
        }
    }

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
