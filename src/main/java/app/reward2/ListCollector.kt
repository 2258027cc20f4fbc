package app.reward2

import kotlinx.coroutines.flow.FlowCollector

class ListCollector(private val fragment: RewardAdFragment) : FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        onListUpdated(value)
    }

    private suspend fun onListUpdated(list: List<WithdrawItem>) {
        val sortedList = list.sortedWith(ItemComparator())
        fragment.adapter.submitList(sortedList, true)

        if (sortedList.isNotEmpty()) fragment.onWithdrawItem(sortedList.first())
    }
}
