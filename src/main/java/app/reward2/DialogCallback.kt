package app.reward2

import app.remoteconfig.BaseActivity
import app.model2.WeChatLoginHelper
import app.text.StringDecoder
import app.tracking.EventTracker

class DialogCallback(private val dialog: EmpowerFragment) : EmpowerFragment.OnClickEmpowerListener {
    override fun onConfirm() {
        EventTracker.singleton.trackEventFour(
            StringDecoder.decode(
                "",
                ""
            )
        )
        WeChatLoginHelper.sendLoginRequest(dialog.requireActivity() as BaseActivity)
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        dialog.dismissAllowingStateLoss()
    }

}
