package app.reward2

import app.account.DialogView
import app.ads.tracking.AdLogHelper
import app.launch.ReferrerHelper
import app.permission.ToastUtils as LogTarget
import app.text.StringDecoder

// 弹窗按钮回调：确认与关闭都会记录日志、跳转对应页面，并标记支付待处理。
class AdDialogCallbacks(private val activity: CoinWalletActivity) : DialogView {

    override fun getTitleView() {}

    override fun getMessageView() {}

    // 确认按钮：记录日志并跳转页面。
    override fun getConfirmButton() {
        AdLogHelper.log(
            "",
            "",
            LogTarget
        )
        ReferrerHelper.startLaunchActivity(
            activity,
            StringDecoder.decode("", "")
        )
        WalletManager.paymentPending = true
    }

    // 关闭按钮：记录日志并跳转页面。
    override fun getCloseButton() {
        AdLogHelper.log(
            "",
            "",
            LogTarget
        )
        ReferrerHelper.startLaunchActivity(
            activity,
            StringDecoder.decode("", "")
        )
        WalletManager.paymentPending = true
    }

}
