package app.reward2

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import app.ads.tracking.AdLogHelper
import app.permission.AdViewUtils
import app.text.StringDecoder
import app.tracking.EventTracker
import androidx.fragment.app.Fragment

class CoinRewardFragment : Fragment() {

    inner class AdCallbackImpl : AdStateListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
            EventTracker.trackEvent(StringDecoder.decode("", ""))
            adFlyweight.show(requireActivity(), binding.adContainer, AdLoadCallback(this@CoinRewardFragment))
        }

        override fun onAdFailed() {
            EventTracker.trackEvent(StringDecoder.decode("", ""))
            notifyHostAffirmed()
            // The helper receives the encoded text together with its key
            AdLogHelper.log("", "", AdViewUtils)
        }
    }
}
