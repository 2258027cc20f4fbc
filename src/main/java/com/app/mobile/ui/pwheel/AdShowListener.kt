/*
 * Ad load callback for SpinWheelFragment. A loaded ad is shown in the fragment's frameContainer,
 * unless the fragment has no activity at that moment.
 */
package com.app.mobile.ui.pwheel

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener

/** Shows the prize wheel's banner (slot 1040) in the panel's frame once it has loaded. */
class AdShowListener(private val fragment: SpinWheelFragment) : AdStateListener {

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        val activity = fragment.activity ?: return
        adFlyweight.show(activity, fragment.binding.frameContainer, null)
    }

    override fun onAdFailed() {
    }
}
