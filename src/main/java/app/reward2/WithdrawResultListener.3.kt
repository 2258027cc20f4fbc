package app.reward2

import app.ads.bidding.TaskCoordinator as AppRegistry
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils
import app.permission.roundFloat as formatDecimal
import app.reward.TaskSlot
import app.text.StringDecoder
import com.app.mobile.ui.core.DialogUtils
import eventbus.EventBus
import eventbus.ServiceLocator

class WithdrawResultListener(private val activity: RewardHomeActivity) : WithdrawItemListener2 {
    override fun onWithdrawResult(withdrawErrorCode: WithdrawResult, withdrawItemData: WithdrawItem) {
        if (withdrawErrorCode == WithdrawResult.SUCCESS) {
            activity.dismissTextDialog()
            val formattedPrice = (withdrawItemData.cash / AppRegistry.localTaskManager.scale)
                .formatDecimal(1)
            val dialog = DialogUtils.getCashDialog(formattedPrice.toString())
            dialog.show(
                activity.getSupportFragmentManager(),
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            if (activity.adapter.items.get(activity.adapter.currentIndex).fakeNovice) {
                WithdrawManager.decrementAdCount()
                val taskSlot = TaskSlot("", 0)
                ServiceLocator.get(EventBus::class.java)
                    .post(TaskSlot::class.java.getName(), taskSlot, 0L)
            }
        } else {
            activity.dismissTextDialog()
            AdLogHelper.log(
                "",
                "",
                ToastUtils
            )
        }
    }
}
