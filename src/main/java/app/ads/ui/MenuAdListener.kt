package app.ads.ui

import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope

class MenuAdListener(private val fragment: BaseBindingFragment<*>) : AdStateListener {
    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        AdSlotManager.getInstanceLazy().reportEvent(1020)
        fragment.lifecycleScope.launchWhenResumed {
            val activity = fragment.requireActivity()
            val root = fragment.binding.root as ViewGroup
            adFlyweight.show(activity, root, null)
        }
    }

    override fun onAdFailed() {}
}
