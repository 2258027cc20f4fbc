package app.reward2

import app.ad.AdEvent
import app.ads.error.BaseError
import ad.flyweight.AdEventListener
import app.ads.bidding.TaskCoordinator
import app.dialog.EventReporter
import eventbus.EventBus as EventService
import eventbus.ServiceLocator as EventServiceProvider
import app.text.StringDecoder
import app.permission.ToastUtils
import app.permission.ToastUtils as Toaster

class RewardCallback(private val fragment: CoinRewardFragment) : AdEventListener {
    override fun onAdFailed(adError: BaseError) {
        ToastUtils.showToast(
            "",
            "",
            Toaster.singleton
        )
    }

    override fun onAdShown() {}

    override fun onAdClicked() {}

    override fun onBidWon(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        fragment.dismissLoading()
        fragment.showHint(
            StringDecoder.decode(
                "",
                ""
            )
        )
        TaskCoordinator.submitTask(
            StringDecoder.decode("", ""),
            AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
        )

        val task = RewardTask()
        val service = EventServiceProvider.getService(EventService::class.java)
        val name = RewardTask::class.java.name
        EventReporter.reportSimpleEvent(
            "",
            "",
            name,
            service,
            name,
            task,
            0L
        )
    }
}
