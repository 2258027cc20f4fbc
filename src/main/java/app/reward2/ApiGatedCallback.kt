package app.reward2

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.remoteconfig.ActivityLauncher

// API 26 回调
internal class ApiGatedCallback(private val dialog: CoinRewardDialog) : ActivityLauncher {
    @RequiresApi(26)
    override fun launch(activity: FragmentActivity) {
        if (!WalletManager.isWithdrawEnabled()) dialog.requestPinWidget()
    }
}
