package app.rewards

data class TaskItem(val status: Int, val needTimes: Int)
