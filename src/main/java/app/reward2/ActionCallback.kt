package app.reward2

import app.account.DialogView
import app.ads.tracking.AdLogHelper
import app.launch.ReferrerHelper
import app.text.StringDecoder
import app.permission.ToastUtils

class ActionCallback(private val fragment: RewardAdFragment) : DialogView {
    override fun getTitleView() {}

    override fun getMessageView() {}

    override fun getConfirmButton() {
        ReferrerHelper.startLaunchActivity(fragment, StringDecoder.decode("", ""))
        AdLogHelper.log("", "", ToastUtils)
    }

    override fun getCloseButton() {
        ReferrerHelper.startLaunchActivity(fragment, StringDecoder.decode("", ""))
        AdLogHelper.log("", "", ToastUtils)
    }
}
