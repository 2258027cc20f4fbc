package app.reward2

import app.reward.TaskSlot
import app.text.StringDecoder

fun taskCompletedAction(taskCompletedMessage: TaskSlot, fragment: RewardAdFragment) {
    when (taskCompletedMessage.taskPosition) {
        StringDecoder.decode("", "") -> {
            fragment.addCoinsOf(taskCompletedMessage.taskReward)
        }
    }
}
