package message

/** A task reward announced on the event bus: the task's position and the reward it brought. */
data class TaskMessage(
    val position: String,
    val awardCount: Int
)
