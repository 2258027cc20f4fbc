package app.reward2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TaskListCollector(private val fragment: RewardDialogFragment) : FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        onTasksChanged(value)
    }

    suspend fun onTasksChanged(tasks: List<WithdrawItem>) {
        val sortedTasks = tasks.sortedWith(TaskPriorityComparator())
        fragment.getAdapterFrom().setItems(sortedTasks, true)

        if (sortedTasks.isNotEmpty()) {
            fragment.onWithdrawItem(sortedTasks.first())
        }

        if (sortedTasks.size == 6 && WalletManager.isRewardAdEnabled) {
            delay(200)
            fragment.showGuideFrom()
        }
    }
}
