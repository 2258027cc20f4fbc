package app.reward2

import app.reward.TaskSlot
import app.text.StringDecoder

class RewardDialogTaskAction(
    // 消息载体
    private val taskCompletedMessage: TaskSlot,
    private val fragment: RewardDialogFragment
) {
    fun run() {
        if (taskCompletedMessage.taskPosition == StringDecoder.decode("", "")) {
            fragment.animateCoinsFrom(taskCompletedMessage.taskReward)
        }
    }
}
