package app.dialog

fun interface RewardListener {
    fun onReward()
}
