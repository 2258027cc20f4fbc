package app.reward2

import app.ads.ui.DialogHelper
import com.app.mobile.ui.core.DialogUtils

fun CoinRewardDialog.CoinAdCoroutine(coinNum: Int) {
        val coinDialogConfig = DialogUtils.getCoinDialog(coinNum)
        activity?.supportFragmentManager?.let {
                DialogHelper.showDialog(
                    "",
                    "",
                    it,
                    "",
                    "",
                    coinDialogConfig,
                    it
                )
            }
        return
    }
