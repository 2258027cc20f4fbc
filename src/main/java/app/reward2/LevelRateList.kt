package app.reward2

data class LevelRateList(
    val list: List<LevelRate>
)
