package app.reward.dialog

import ad.flyweight.AdEventListener
import ad.flyweight.ArgChecker.checkNotNulls
import app.ads.error.BaseError
import app.reward.dialog.AdImpressionInfo
import androidx.lifecycle.lifecycleScope
import app.permission.ToastUtils as ToastStyle
import com.app.mobile.ui.core.R
import kotlinx.coroutines.launch
import ad.slot.AdSlotManager as SlotManager
import app.text.StringDecoder
import app.permission.ToastUtils
import app.tracking.EventTracker

/**
 * Listener for ad events in the RewardDialogFragment.
 */
class RewardAdListener(private val fragment: RewardDialogFragment) : AdEventListener {

    override fun onAdClicked() {
        fragment.loadingDialog.dismissAllowingStateLoss()
        fragment.markShown()
        EventTracker.trackClick(
            StringDecoder.decode("", "")
        )
        fragment.lifecycleScope.launch {
            SlotManager.getInstance().showAdSlot(
                1040, fragment.resources.getDimension(R.dimen.ad_slot_size).toInt()
            )
        }
    }

    override fun onAdShown() {
        EventTracker.trackEvent(
            StringDecoder.decode("", "")
        )
    }

    override fun onAdFailed(adError: BaseError) {
        fragment.loadingDialog.dismissAllowingStateLoss()
        ToastUtils.report(
            "",
            "",
            ToastStyle
        )
        fragment.binding.clickArea.isClickable = true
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
        checkNotNulls(
            "", "", uuid,
            "", "", adId,
            "", "", requestId
        )
        EventTracker.sendBidEvent(
            StringDecoder.decode("", "")
        )
        FirstTaskManager.adRecordHolder =
            AdImpressionInfo(
                uuid,
                slotId,
                platformId,
                adId,
                price,
                adActivityTime
            )
    }
}
