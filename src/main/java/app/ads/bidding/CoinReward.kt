package app.ads.bidding

data class CoinReward(val coinNum: Int)
