package app.reward2

import app.account.DialogView
import app.ads.tracking.AdLogHelper
import app.launch.ReferrerHelper
import app.permission.ToastUtils
import app.text.StringDecoder

internal class CoinRewardListener(private val dialog: CoinRewardDialog) : DialogView {
    override fun getCloseButton() {
        ReferrerHelper.startLaunchActivity(
            dialog.requireActivity(),
            StringDecoder.decode(
                "",
                ""
            )
        )
        AdLogHelper.log(
            "",
            "",
            ToastUtils
        )
    }

    override fun getConfirmButton() {
        ReferrerHelper.startLaunchActivity(
            dialog.requireActivity(),
            StringDecoder.decode(
                "",
                ""
            )
        )
        AdLogHelper.log(
            "",
            "",
            ToastUtils
        )
    }

    override fun getTitleView() {}

    override fun getMessageView() {}
}
