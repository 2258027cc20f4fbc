package app.reward2

import app.account.DialogView
import app.ads.tracking.AdLogHelper
import app.launch.ReferrerHelper
import app.permission.ToastUtils
import app.text.StringDecoder

class FeedbackListener(private val fragment: CoinRewardFragment) : DialogView {

    override fun getTitleView() = Unit

    override fun getMessageView() = Unit

    override fun getCloseButton() {
        AdLogHelper.logEvent("", "", ToastUtils)
        val activity = fragment.requireActivity()
        ReferrerHelper.startLaunchActivity(activity, StringDecoder.decode("", ""))
        WalletManager.paymentPending = true
    }

    override fun getConfirmButton() {
        AdLogHelper.logEvent("", "", ToastUtils)
        val activity = fragment.requireActivity()
        ReferrerHelper.startLaunchActivity(activity, StringDecoder.decode("", ""))
        WalletManager.paymentPending = true
    }
}
