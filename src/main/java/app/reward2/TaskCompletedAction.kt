package app.reward2

import app.reward.TaskSlot
import app.text.StringDecoder

class CoinRewardActivityTaskAction(
    private val taskCompletedMessage: TaskSlot,
    private val activity: CoinRewardActivity
) {
    fun playIfMatched() {
        if (taskCompletedMessage.taskPosition == StringDecoder.decode("", "")) {
            CoinRewardActivity.playCoinAnimationOf(activity, taskCompletedMessage.taskReward)
        }
    }
}
