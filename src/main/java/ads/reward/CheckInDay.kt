package ads.reward

data class CheckInDay(var day: Int = 0, var money: String = "")
