package app.model

data class Reward(
    val rewardName: String,
    val rewardAmount: Int
)
