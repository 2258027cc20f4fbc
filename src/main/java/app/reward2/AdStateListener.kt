package app.reward2

import app.account.DialogView
import app.ads.tracking.AdLogHelper
import app.launch.ReferrerHelper
import app.permission.ToastUtils
import app.text.StringDecoder

class CoinRewardLoginListener(
    private val activity: CoinRewardActivity
) : DialogView {

    override fun getTitleView() {

    }

    override fun getConfirmButton() {
        ReferrerHelper.startLaunchActivity(activity, StringDecoder.decode("", ""))
        AdLogHelper.logEvent("", "", ToastUtils)
    }

    override fun getMessageView() {

    }

    override fun getCloseButton() {
        ReferrerHelper.startLaunchActivity(activity, StringDecoder.decode("", ""))
        AdLogHelper.logEvent("", "", ToastUtils)
    }

}
