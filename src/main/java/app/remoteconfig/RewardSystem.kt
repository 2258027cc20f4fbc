package app.remoteconfig

/**
 * 奖励配置数据类
 */
data class RewardSystem(
    val noviceRewardShow: Int,
    val noviceRewardGet: Int,
    val noviceDoubleRewardShow: Int,
    val noviceDoubleRewardGet: Int,
    val rewardCeilingValue: Int,
    val hugeCashItems: List<Int>?,
    val tokenRate: Int
) {
    // Read elsewhere under these names: the coins to one unit of money, and the cash-out amounts.
    val divisor: Int
        get() = tokenRate
    val perPage: Int
        get() = tokenRate
    val coinExchangeRate: Int
        get() = tokenRate
    val amounts: List<Int>?
        get() = hugeCashItems

    fun coinRate(): Int = tokenRate

    // The novice reward, read under these names by the reward dialogs
    val count: Int
        get() = noviceRewardShow
    val coins: Int
        get() = noviceRewardShow
    val value: Int
        get() = noviceRewardShow
    val amount: Int
        get() = noviceRewardShow
    val current: Int
        get() = noviceRewardShow
    val adLimit: Int
        get() = noviceRewardShow
    val stayHoldTime: Int
        get() = noviceRewardShow
    val maxCount: Int
        get() = noviceRewardShow
    val total: Int
        get() = noviceRewardShow

    // The coins to one unit of money, under the names the reward dialogs divide by
    val max: Int
        get() = tokenRate
    val totalLimit: Int
        get() = tokenRate
}
