package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import app.ad.AdEvent
import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError
import app.ads.tracking.log
import app.permission.ToastUtils
import app.text.ObfuscatedStrings

class RewardHomeAdLoadListener(val activity: RewardHomeActivity) : AdStateListener {
    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        activity.dismissBaseDialog()
        adFlyweight.show(
            activity,
            activity.binding.layout,
            object : AdEventListener {
                override fun onAdShown() {
                }

                override fun onAdFailed(adError: BaseError) {
                    "1oOa07Wz0MTy0b+G27eOgL2l18aI2tKQ2421iZyG2Oa80Zej\n".log(
                        "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n",
                        ToastUtils
                    )
                }

                override fun onAdClicked() {
                }

                override fun onBidWon(
                    uuid: String,
                    slotId: Int,
                    platformId: Int,
                    adId: String,
                    price: Long,
                    adActivityTime: Long,
                    requestId: String
                ) {
                    activity.dismissBaseDialog()
                    activity.showHint(
                        ObfuscatedStrings.decode(
                            "",
                            ""
                        )
                    )
                    TaskCoordinator.instance.submitTask(
                        ObfuscatedStrings.decode("", ""),
                        AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
                    )
                }
            }
        )
    }

    override fun onAdFailed() {
        "1oOa07Wz0MTy0b+G27eOgL2l18aI2tKQ2421iZyG2Oa80Zej\n".log(
            "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n",
            ToastUtils
        )
        activity.dismissBaseDialog()
    }

}
