package app.reward2

import kotlinx.coroutines.flow.FlowCollector

// 提现项收集器：排序后提交给适配器；允许提现时自动选中第一项。
class CoinWalletListCollector(private val activity: CoinWalletActivity) :
    FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        collectSorted(value)
    }

    suspend fun collectSorted(items: List<WithdrawItem>) {
        val sorted =
            items.sortedWith(ValueComparator())
            CoinWalletActivity.adapterOf(
                activity
            ).submitList(sorted, true)
            val walletScripts = WalletManager
            if (walletScripts.isCashoutEnabled) {
                if (sorted.isNotEmpty()) {
                    activity.onWithdrawItem(sorted.first())
                }
                walletScripts.disableCashout()
            }
    }
}
