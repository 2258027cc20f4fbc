package app.reward2

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener as AdLoader
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils

class CoinRewardActivityAdLoadListener(
        private val activity: CoinRewardActivity
) : AdLoader {

    override fun onAdLoaded(
            adFlyweight: AdFlyweight2
    ) {
        activity.dismissLoading()
        adFlyweight.show(activity.requireActivity(), activity.binding.adContainer, CoinRewardActivityAdListener(activity))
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
