package app.reward2

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils

class AdDisplayListener(private val fragment: RewardDialogFragment) : AdStateListener {
    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        fragment.notifyHostClosed()

        adFlyweight.show(
            fragment.requireActivity(),
            fragment.getBindingFrom().adContainer,
            RewardDialogAdEventListener(fragment)
        )
    }

    override fun onAdFailed() {
        AdLogHelper.log("", "", ToastUtils)

        fragment.notifyHostClosed()
    }
}
