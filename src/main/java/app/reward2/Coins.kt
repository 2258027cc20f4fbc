package app.reward2

data class Coins(
    val coinNum: Int
)
