package app.reward2

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import app.permission.ToastUtils
import app.permission.ToastUtils as Toaster

class ShowAdCallback(private val fragment: CoinRewardFragment) : AdStateListener {
    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        fragment.dismissLoading()
        val activity = fragment.requireActivity()
        val container = fragment.getBinding().adContainer
        adFlyweight.show(activity, container, RewardCallback(fragment))
    }

    override fun onAdFailed() {
        ToastUtils.showToast(
            "",
            "",
            Toaster.singleton
        )
        fragment.dismissLoading()
    }
}
