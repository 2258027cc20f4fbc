package app.reward

data class TaskSlot(val taskPosition: String, val taskReward: Int)
