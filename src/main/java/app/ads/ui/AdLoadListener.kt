package app.ads.ui

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import ad.slot.AdSlotManager
import androidx.lifecycle.lifecycleScope

class AdLoadListener(
    private val fragment: BaseBindingFragment<*>
) : AdStateListener {

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {

        AdSlotManager.getInstanceLazy().reportAdLoaded(
            1020
        )

        fragment.lifecycleScope.launchWhenResumed {
            ShowAdInRootAction(adFlyweight, fragment).run()
        }
    }

    override fun onAdFailed() = Unit
}
