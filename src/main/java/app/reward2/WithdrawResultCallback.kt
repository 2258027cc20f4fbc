package app.reward2

import app.reward.TaskSlot
import app.permission.FormatUtils
import app.permission.ToastUtils as MessageDisplay
import app.text.StringDecoder
import app.tracking.EventTracker
import app.ads.tracking.AdLogHelper as FeatureTracker
import com.app.mobile.ui.core.DialogUtils
import eventbus.ServiceLocator
import eventbus.EventBus
import app.dialog.EventReporter
import app.ads.bidding.TaskCoordinator

/**
 * WithdrawCallback — handles withdrawal success/error.
 */
class WithdrawResultCallback(
    private val outer: CoinRewardActivity
) : WithdrawCallback {
    override fun onWithdrawResult(withdrawErrorCode: WithdrawResult, withdrawItemData: WithdrawItem) {
        EventTracker.trackEventTwo(
            StringDecoder.decode("","")
        )
        if (withdrawErrorCode == WithdrawResult.SUCCESS) {
            outer.dismissTextDialog()
            outer?.let {
                val dialog = DialogUtils.getCashDialog(
                    FormatUtils.formatCash(
                        withdrawItemData.cash / TaskCoordinator.getInstance().scale, 1
                    ).toString()
                )
                dialog.show(
                    it.supportFragmentManager,
                    StringDecoder.decode("","")
                )
            }
            if (outer.getAdapter().items.get(
                    outer.getAdapter().selectedIndex
                ).fakeNovice
            ) {
                WalletManager.decrementAdCount()
                val e = TaskSlot("", 0)
                ServiceLocator.get(EventBus::class.java)
                    .register(TaskSlot::class.java.name, e, 0L)
                val placeholder = WalletPlaceholder()
                val eventBus = ServiceLocator.get(EventBus::class.java)
                val placeholderName = WalletPlaceholder::class.java.name
                EventReporter.reportEvent(
                    "", "",
                    placeholderName,
                    eventBus,
                    placeholderName,
                    placeholder,
                    0L
                )
            }
        } else {
            EventTracker.trackEventTwo(
                StringDecoder.decode("","")
            )
            outer.dismissTextDialog()
            FeatureTracker.track(
                "", "",
                MessageDisplay
            )
        }
    }
}
