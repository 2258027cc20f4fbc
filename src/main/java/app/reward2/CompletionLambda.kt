package app.reward2

import app.reward.TaskSlot
import app.text.StringDecoder

// 任务完成消息的处理
internal val onTaskCompleted: CoinRewardDialog.(TaskSlot) -> Unit = { taskCompletedMessage ->
    if (taskCompletedMessage.taskPosition ==
        StringDecoder.decode("", "")
    ) {
        addCoinsFrom(taskCompletedMessage.taskReward)
    }
}
