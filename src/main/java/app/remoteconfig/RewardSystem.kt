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
}
