package app.reward2

import app.ads.tracking.AdLogHelper
import ad.slot.AdStateListener
import ad.flyweight.AdFlyweight2
import app.text.StringDecoder
import app.tracking.EventTracker
import app.permission.ToastUtils

// Shows the loaded ad in the activity's container; on failure closes the dialog and shows a message.
class AdDisplayCallback(private val activity: CoinWalletActivity) : AdStateListener {
    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        EventTracker.trackEventOne(StringDecoder.decode("", ""))
        adFlyweight.show(activity, activity.binding.adContainer, WithdrawAdListener(activity))
    }

    override fun onAdFailed() {
        EventTracker.trackEventOne(StringDecoder.decode("", ""))
        activity.dismissTextDialog()
        AdLogHelper.log("", "", ToastUtils)
    }
}
