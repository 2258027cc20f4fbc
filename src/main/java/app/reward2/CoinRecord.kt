package app.reward2

data class CoinRecord(
    val coin: Int?,
    val list: List<CoinBalance?>?,
    val updateTime: String?,
)
