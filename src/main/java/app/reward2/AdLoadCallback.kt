package app.reward2

import ad.flyweight.AdEventListener
import app.ad.AdEvent
import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError
import app.ads.tracking.AdLogHelper
import eventbus.EventBus
import eventbus.ServiceLocator
import app.dialog.EventReporter
import app.permission.ToastUtils as LogTarget
import app.text.StringDecoder

/**
 * 广告展示回调：竞价成功 → 关闭提示、显示提示文字、提交任务并上报；失败 → 记录日志。
 * 其余回调为空。
 */
class CoinWalletAdLoadCallback(private val activity: CoinWalletActivity) : AdEventListener {
    override fun onAdShown() {
    }

    override fun onAdFailed(adError: BaseError) {
        AdLogHelper.log(
            "",
            "",
            LogTarget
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
            StringDecoder.decode("", "")
        )
        TaskCoordinator.instance.submitTask(
            StringDecoder.decode("", ""),
            AdEvent(
                uuid,
                slotId,
                platformId,
                adId,
                price,
                adActivityTime
            )
        )
        val placeholder = WalletPlaceholder()
        val eventBus = ServiceLocator.instance.get(EventBus::class.java)
        val name = WalletPlaceholder::class.java.name
        EventReporter.reportEvent(
            "",
            "",
            name,
            eventBus,
            name,
            placeholder,
            0L
        )
    }
}
