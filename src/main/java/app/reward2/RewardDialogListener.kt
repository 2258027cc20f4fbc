package app.reward2

import app.account.DialogView
import app.ads.tracking.AdLogHelper
import app.launch.ReferrerHelper
import app.permission.ToastUtils
import app.text.StringDecoder

class RewardDialogListener(private val fragment: RewardDialogFragment) : DialogView {
    override fun getTitleView() {}

    override fun getMessageView() {}

    override fun getCloseButton() {
        val activity = fragment.requireActivity()
        ReferrerHelper.startLaunchActivity(
            activity,
            StringDecoder.decode("", "")
        )
        AdLogHelper.log("", "", ToastUtils)
    }

    override fun getConfirmButton() {
        val activity = fragment.requireActivity()
        ReferrerHelper.startLaunchActivity(
            activity,
            StringDecoder.decode("", "")
        )
        AdLogHelper.log("", "", ToastUtils)
    }
}
