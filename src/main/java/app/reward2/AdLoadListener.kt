package app.reward2

import ad.flyweight.AdFlyweight
import ad.slot.AdLoader
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils

class AdLoadListener(
        private val activity: CoinRewardActivity
) : AdLoader {

    override fun onAdLoaded(
            adFlyweight: AdFlyweight
    ) {
        activity.dismissLoading()
        adFlyweight.show(activity, activity.binding.adContainer, RewardAdListener(activity))
    }

    override fun onAdFailed() {
        AdLogHelper.logEvent(
                "",
                "",
                ToastUtils
        )
        activity.dismissLoading()
    }
}
