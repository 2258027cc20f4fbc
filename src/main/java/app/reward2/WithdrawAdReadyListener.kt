package app.reward2

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils

class WithdrawAdReadyListener(private val activity: RewardHomeActivity) : AdStateListener {
    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        adFlyweight.show(activity, activity.binding.layout, WithdrawAdShowListener(activity))
    }

    override fun onAdFailed() {
        activity.dismissTextDialog()
        AdLogHelper.log(
            "",
            "",
            ToastUtils
        )
    }
}
