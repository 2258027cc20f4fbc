package app.reward2

import com.app.mobile.ui.core.DialogUtils
import kotlinx.coroutines.CoroutineScope
import app.ads.ui.DialogHelper

suspend fun CoroutineScope.CoinDialogCoroutine(
    coinNum: Int,
    fragment: CoinRewardFragment
) {
    val dialog = DialogUtils.createCoinDialog(coinNum)
    val manager = fragment.requireActivity().supportFragmentManager

    DialogHelper.showDialog(
        "",
        "",
        manager,
        "",
        "",
        dialog,
        manager
    )
}
