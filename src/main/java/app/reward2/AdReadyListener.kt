package app.reward2

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils

class AdReadyListener(private val activity: RewardHomeActivity) : AdStateListener {
    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        activity.dismissBaseDialog()
        adFlyweight.show(activity, activity.binding.layout, RewardHomeAdShowListener(activity))
    }

    override fun onAdFailed() {
        AdLogHelper.log(
            "",
            "",
            ToastUtils
        )
        activity.dismissBaseDialog()
    }
}
