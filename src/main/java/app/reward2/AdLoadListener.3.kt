package app.reward2

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils

// 广告加载监听器
internal class AdLoadListener(private val dialog: CoinRewardDialog) : AdStateListener {
    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        dialog.notifyHostClosed()
        adFlyweight.show(
            dialog.requireActivity(), dialog.binding().adContainer, AdShowListener(dialog)
        )
    }

    override fun onAdFailed() {
        AdLogHelper.log(
            "",
            "",
            ToastUtils
        )
        dialog.notifyHostClosed()
    }
}
