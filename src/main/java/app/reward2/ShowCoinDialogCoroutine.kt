package app.reward2

import app.ads.ui.DialogHelper
import com.app.mobile.ui.core.DialogUtils

internal fun RewardFragment.showCoinDialog(coinNum: Int) {
    val coinDialog = DialogUtils.getCoinDialog(coinNum)
    val supportFragmentManager = requireActivity().supportFragmentManager
    DialogHelper.showDialog(
        "",
        "",
        supportFragmentManager,
        "",
        "",
        coinDialog,
        supportFragmentManager
    )
}
