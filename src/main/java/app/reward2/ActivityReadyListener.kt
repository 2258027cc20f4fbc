package app.reward2

import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.remoteconfig.ActivityLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

class ActivityReadyListener(val promoDialog: PromoDialog, val rewardHome: RewardHomeActivity) :
    ActivityLauncher {
    override fun launch(activity: FragmentActivity) {
        AdSlotManager.instance.requestAds(1020, 0, 0,
            object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    adFlyweight.show(rewardHome,
                        rewardHome.binding.layout,
                        null)
                }

                override fun onAdFailed() {
                }
            }, promoDialog.lifecycleScope)
    }
}
