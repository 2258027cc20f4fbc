package app.reward2

import app.text.StringDecoder
import com.app.mobile.ui.core.DialogUtils
import kotlinx.coroutines.flow.FlowCollector

class CoinRewardItemListCollector(private val fragment: CoinRewardFragment) : FlowCollector<List<WithdrawItem>> {

    override suspend fun emit(value: List<WithdrawItem>) {
        val sortedList = value.sortedBy { it.weight }
        fragment.adapter.submitItems(sortedList, true)
        if (WalletManager.isCashoutEnabled()) {
            if (sortedList.isNotEmpty()) {
                fragment.onWithdrawItem(sortedList[0])
            }
            if (DialogUtils.getCurrentStage() != StringDecoder.decode("", "")) {
                WalletManager.disableCashout()
            }
        }
    }
}
