package app.dialog

import app.graphics.ColorParser as Color
import android.text.Spannable
import android.text.SpannableString
import app.ads.bidding.TaskCoordinator as AppRegistry
import app.reward2.WalletManager
import app.reward2.WithdrawItem
import app.text.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.FlowCollector

class ItemsCollector(private val dialog: RewardAdDialog) : FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        updateCountdown(value)
    }
    suspend fun updateCountdown(items: List<WithdrawItem>) {
        val withdrawItem = items.firstOrNull { withdrawItem ->
            withdrawItem.huge
        }
        if (withdrawItem == null) {
            return
        }
        val priceNum = withdrawItem.cash
        val registry = AppRegistry
        val coins = priceNum / registry.localTaskManager.scale.toInt()
        dialog.binding.coinCountText.text = coins.toString()
        val balance =
            calculateMoney(registry, WalletManager.amountFlow.value.toFloat())
        val coinNum = dialog.coinNum
        registry.localTaskManager.scale
        if (balance >= coins) {
            dialog.binding.statusText.text = StringDecoder.decode(
                "",
                ""
            )
        } else {
            val text =
                StringDecoder.decode("", "") +
                    BigDecimal.valueOf(coins.toDouble() - balance).setScale(2, RoundingMode.HALF_UP) +
                    StringDecoder.decode("", "") +
                    coins + "元"
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                SpanClickListener(
                    Color.parseColor(
                        StringDecoder.decode("", "")
                    )
                ),
                2,
                spannableString.indexOf(
                    StringDecoder.decode("", "")
                ),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dialog.binding.statusText.text = spannableString
        }
        dialog.binding.progressBar.progress = 0
        dialog.binding.progressBar.max = coins
    }
}
