package app.reward2

import ad.flyweight.AdEventListener
import app.ad.AdEvent
import ad.slot.AdSlotManager
import androidx.fragment.app.FragmentActivity
import com.app.mobile.ui.core.R
import device.info.getScreenWidth
import app.ads.error.BaseError
import eventbus.EventBus
import eventbus.ServiceLocator
import app.ads.bidding.TaskCoordinator
import app.text.StringDecoder
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils

internal class CoinRewardShowAdCallback(
    private val coinFragment: CoinRewardFragment,
    private val activity: FragmentActivity,
) : AdEventListener {
    override fun onAdShown() {}

    override fun onBidWon(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String,
    ) {
        coinFragment.showHint(StringDecoder.decode("", ""))
        TaskCoordinator.postEvent(
            StringDecoder.decode("", ""),
            AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
        )
        ServiceLocator.get(EventBus::class.java)
            .post(
                WalletPlaceholder::class.java.name,
                WalletPlaceholder(),
                0L
            )
    }

    override fun onAdClicked() {
        AdSlotManager.getInstanceLazy().preloadAd(
            1040,
            getScreenWidth(activity),
            coinFragment.resources.getDimension(R.dimen.ad_slot_height).toInt()
        )
    }

    override fun onAdFailed(adError: BaseError) {
        coinFragment.notifyHostClosed()
        AdLogHelper.showToast("", "", ToastUtils)
    }
}
