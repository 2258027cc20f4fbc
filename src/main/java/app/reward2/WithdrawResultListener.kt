package app.reward2

import app.ads.bidding.TaskCoordinator
import app.ads.tracking.AdLogHelper
import app.dialog.EventReporter
import app.permission.FormatUtils
import app.permission.ToastUtils
import app.reward.TaskSlot
import eventbus.EventBus as EventDispatcher
import eventbus.ServiceLocator as ServiceManager
import app.text.StringDecoder
import app.tracking.EventTracker
import com.app.mobile.ui.core.DialogUtils

class RewardFragmentWithdrawListener(val owner: RewardFragment) : WithdrawItemListener2 {
    override fun onWithdrawResult(withdrawErrorCode: WithdrawResult, withdrawItemData: WithdrawItem) {
        EventTracker.trackEvent(
            StringDecoder.decode("", "")
        )
        if (withdrawErrorCode == WithdrawResult.SUCCESS) {
            owner.notifyHostAffirmed()
            val activity = owner.activity
            if (activity != null) {
                val dialog = DialogUtils.getCashDialog(
                    FormatUtils.roundDouble(
                        withdrawItemData.cash / TaskCoordinator.instance.localTaskManager.scale,
                        1
                    ).toString()
                )
                dialog.show(
                    activity.supportFragmentManager,
                    StringDecoder.decode("", "")
                )
            }
            
            if (owner.getAdapter().items[owner.getAdapter().selectedIndex].fakeNovice) {
                WalletManager.decrementAdCount()
                
                val taskSlot = TaskSlot("", 0)
                ServiceManager.getService(EventDispatcher::class.java).postEvent(
                    TaskSlot::class.java.name, 
                    taskSlot,
                    0L
                )

                val walletPlaceholder = WalletPlaceholder()
                val eventDispatcher = ServiceManager.getService(EventDispatcher::class.java)
                val placeholderName = WalletPlaceholder::class.java.name
                EventReporter.reportEvent(
                    "",
                    "", 
                    placeholderName, 
                    eventDispatcher, 
                    placeholderName,
                    walletPlaceholder,
                    0L
                )
            }
            return
        }
        
        EventTracker.trackEvent(
            StringDecoder.decode("", "")
        )
        owner.notifyHostAffirmed()
        AdLogHelper.showToast(
            "",
            "",
            ToastUtils
        )
    }
}
