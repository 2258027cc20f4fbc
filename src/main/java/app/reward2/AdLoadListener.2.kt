package app.reward2

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils as LogTarget

// 广告加载状态回调。
class CoinWalletAdLoadListener(private val activity: CoinWalletActivity) : AdStateListener {

    // 加载完成：关闭提示，展示到广告容器并监听展示结果。
    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        activity.dismissBaseDialog()
        val adContainer = activity.binding.adContainer
        adFlyweight.show(
            activity,
            adContainer,
            CoinWalletAdLoadCallback(
                activity
            )
        )
    }

    override fun onAdFailed() {
        AdLogHelper.log(
            "",
            "",
            LogTarget
        )
        activity.dismissBaseDialog()
    }
}
