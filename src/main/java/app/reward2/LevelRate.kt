package app.reward2

data class LevelRate(
    val level: Int,
    val cnt: Int,
    val rate: String
)
