package app.reward2

import app.ads.ui.DialogHelper
import com.app.mobile.ui.core.DialogUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that shows the coin dialog.
 */
class CoinDialogCoroutine(
    private val coinNum: Int,
    private val outer: CoinRewardActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = DialogUtils.getCoinDialog(coinNum)
        val fmCoin = outer.supportFragmentManager
        DialogHelper.showDialog(
            "", "",
            fmCoin,
            "", "",
            dialog,
            fmCoin
        )
    }
}
