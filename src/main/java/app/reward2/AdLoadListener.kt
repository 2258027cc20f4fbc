package app.reward2

import ad.flyweight.AdFlyweight
import ad.slot.AdLoader
import app.ads.tracking.AdLogHelper
import app.permission.AdViewUtils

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
                AdViewUtils.ToastUtils
        )
        activity.dismissLoading()
    }
}
