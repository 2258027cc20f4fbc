package app.rewards

data class TimesState(val freeTimes: Int, val increaseTimes: Int, val awardedTimes: Int)
