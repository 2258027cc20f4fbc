package app.ads.bidding

interface TaskCallback {
    fun onReward(rewardCoinNumber: Long)
    fun onError(code: Int, message: String)
}
