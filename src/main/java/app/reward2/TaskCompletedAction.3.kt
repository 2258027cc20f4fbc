package app.reward2

import app.reward.TaskSlot
import kotlinx.coroutines.CoroutineScope
import app.text.StringDecoder

class TaskCompletedAction(private val taskCompletedMessage: TaskSlot, private val fragment: CoinRewardFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (taskCompletedMessage.taskPosition == StringDecoder.decode("", "")) {
            fragment.animateCoinsFor(taskCompletedMessage.taskReward)
        }
    }
}
