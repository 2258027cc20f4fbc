package app.rewards

data class RemainderTimes(val remainderTimes: Int, val increaseTimes: Int, val remainderAwardedTimes: Int)
