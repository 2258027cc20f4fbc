package app.reward

interface RewardPolicy {
    fun getRewardRate(): Float
    fun getBonusReward(isBonus: Boolean): Int
    fun getRewardForCount(completeTaskNum: Int): Int
    fun getMinReward(): Int
    fun getMaxReward(): Int
}
