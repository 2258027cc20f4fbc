package app.reward2

import app.reward.TaskSlot
import app.text.StringDecoder

class TaskCompletedAction(private val taskCompletedMessage: TaskSlot, private val fragment: CoinRewardFragment) {

    operator fun invoke() {
        if (taskCompletedMessage.taskPosition == StringDecoder.decode("", "")) {
            fragment.animateCoinsFor(taskCompletedMessage.taskReward)
        }
    }
}
