package app.reward2

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.remoteconfig.ActivityLauncher

class ActivityCallback(private val fragment: CoinRewardFragment) : ActivityLauncher {
    @RequiresApi(Build.VERSION_CODES.O)
    override fun launch(activity: FragmentActivity) {
        if (!WalletManager.isWithdrawEnabled) {
            fragment.requestWidgetPin()
        }
    }
}
