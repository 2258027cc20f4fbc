package app.reward

data class TaskReward(val taskReward: Int)
