package app.reward2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ItemListCollector(
    private val activity: CoinRewardActivity
) : FlowCollector<List<WithdrawItem>> {

    override suspend fun emit(value: List<WithdrawItem>) {
        sortAndShow(value)
    }

    private suspend fun sortAndShow(list: List<WithdrawItem>) {
        val items = list.sortedWith(ItemComparator())
        CoinRewardActivity.adapterOf(activity).submitItems(items, true)

        if (items.isNotEmpty()) {
            activity.onWithdrawItem(items.first())
        }
        // With six items and reward ads enabled, the guide is shown after a short delay
        if (items.size == 6 && WalletManager.isRewardAdEnabled()) {
            delay(200L)
            CoinRewardActivity.showGuideStatic(activity)
        }
    }
}
