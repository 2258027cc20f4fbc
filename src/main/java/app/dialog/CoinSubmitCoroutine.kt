package app.dialog

import app.ads.ui.DialogHelper
import com.app.mobile.ui.core.DialogUtils

suspend fun RewardTaskDialog.submitCoins(coinNum: Int) {
    val coinDialog = DialogUtils.getCoinDialog(coinNum)
    coinDialog.setRewardListener(listener)
    coinDialog.setOnDialogDismissListener(adController)

    dismissListener = null

    activity?.supportFragmentManager?.let { fragmentManager ->
        DialogHelper.showDialog(
            "",
            "",
            fragmentManager,
            "",
            "",
            coinDialog,
            fragmentManager,
        )
    }

    notifyHostClosed()
    notifyHostAffirmed()

    if (!shouldStayOpen()) {
        dismissAllowingStateLoss()
    }
}
