package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.ArgChecker
import app.ads.bidding.TaskCoordinator as AppRegistry
import app.ads.error.BaseError
import app.ads.tracking.AdLogHelper
import app.json2.TimeSync
import app.permission.ToastUtils
import app.permission.startOfDay
import app.text.StringDecoder
import com.app.mobile.ui.core.R

class RewardHomeAdShowListener(private val activity: RewardHomeActivity) : AdEventListener {
    override fun onAdShown() {
    }

    override fun onAdFailed(adError: BaseError) {
        AdLogHelper.log(
            "",
            "",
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
        ArgChecker.checkNotNulls(
            "",
            "", uuid,
            "", "", adId,
            "", "", requestId
        )
        activity.dismissBaseDialog()
        // Available again at the start of the following day
        AppRegistry.setNextAvailableTime(startOfDay(TimeSync.elapsedMillis()) + 86400000)
        activity.binding.collectButton.setImageResource(R.drawable.btn_reward_disabled)
        activity.binding.collectButton.setEnabled(false)
        activity.bounceAnim.end()
        val promoDialog = PromoDialog()
        promoDialog.onDismissListener = ActivityReadyListener(promoDialog, activity)
        promoDialog.show(
            activity.getSupportFragmentManager(),
            StringDecoder.decode(
                "",
                ""
            )
        )
    }
}
