package app.reward2

import com.app.mobile.ui.core.DialogUtils
import eventbus.EventBus
import eventbus.ServiceLocator
import app.reward.TaskSlot
import app.ads.bidding.TaskCoordinator
import app.text.StringDecoder
import app.ads.tracking.AdLogHelper
import app.tracking.EventTracker
import app.permission.ToastUtils
import app.permission.roundFloat as roundTo

internal class CoinRewardWithdrawListener(private val coinFragment: CoinRewardFragment) :
    WithdrawItemListener2 {
    override fun onWithdrawResult(withdrawErrorCode: WithdrawResult, withdrawItemData: WithdrawItem) {
        EventTracker.trackResult(
            StringDecoder.decode("", "")
        )
        if (withdrawErrorCode == WithdrawResult.SUCCESS) {
            coinFragment.notifyHostAffirmed()
            if (coinFragment.activity != null) {
                DialogUtils.getCashDialog((withdrawItemData.cash / TaskCoordinator.localTaskManager.exchangeRate()).roundTo(1)
                    .toString()
                )
                    .show(
                        coinFragment.requireActivity().supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
            }
            // A selected index of -1 means nothing is selected; the first item is used then
            if (coinFragment.adapter.items[if (coinFragment.adapter.selectedIndex == -1) 0 else coinFragment.adapter.selectedIndex].fakeNovice) {
                WalletManager.decrementAdCount()
                ServiceLocator.get(EventBus::class.java)
                    .post(
                        TaskSlot::class.java.name,
                        TaskSlot("", 0),
                        0L
                    )
                ServiceLocator.get(EventBus::class.java)
                    .post(
                        WalletPlaceholder::class.java.name,
                        WalletPlaceholder(),
                        0L
                    )
            }
        } else {
            EventTracker.trackResult(
                StringDecoder.decode("", "")
            )
            coinFragment.notifyHostAffirmed()
            AdLogHelper.showToast("", "", ToastUtils)
        }
    }

}
