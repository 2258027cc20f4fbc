package app.reward2

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils as AppHolder

class FallbackAdLoadCallback(private val fragment: RewardDialogFragment) : AdStateListener {

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        fragment.notifyHostClosed()
        val activity = fragment.requireActivity()
        adFlyweight.show(activity, fragment.binding.adContainer, FallbackAdEventListener(fragment))
    }

    override fun onAdFailed() {
        AdLogHelper.log(
            "",
            "",
            AppHolder.instance,
        )
        fragment.notifyHostClosed()
    }
}
