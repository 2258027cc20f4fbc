package app.reward2

import kotlinx.coroutines.flow.FlowCollector

// 排序列表的收集器
internal class SortedListCollector(private val dialog: CoinRewardDialog) : FlowCollector<List<WithdrawItem>> {
    // 接收提现列表
    override suspend fun emit(value: List<WithdrawItem>) {
        updateList(value)
    }

    // 按 weight 升序排序后更新列表
    private suspend fun updateList(list: List<WithdrawItem>) {
        val sortedList = list.sortedWith(ItemComparator())
        dialog.withdrawAdapter().updateItems(sortedList, true)

        // 非空时处理第一个项目
        if (sortedList.isNotEmpty()) {
            dialog.onWithdrawItem(sortedList.first())
        }
    }

    // 按 weight 比较
    private class ItemComparator : Comparator<WithdrawItem> {
        override fun compare(a: WithdrawItem, b: WithdrawItem): Int =
            compareValues(a.weight, b.weight)
    }
}
