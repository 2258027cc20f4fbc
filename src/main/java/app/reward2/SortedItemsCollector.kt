package app.reward2

import kotlinx.coroutines.flow.FlowCollector

class SortedItemsCollector(val activity: RewardHomeActivity) :
    FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        updateSortedItems(value)
    }

    suspend fun updateSortedItems(items: List<WithdrawItem>) {
        val sortedNewItems = items.sortedBy { x-> x.weight }
        activity.viewModel.updateItems(sortedNewItems, true)
        if(sortedNewItems.isNotEmpty()) {
            activity.onWithdrawItem(sortedNewItems.first())
        }
    }
}
