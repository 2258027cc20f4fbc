package app.reward2

import app.model2.WeChatLoginHelper
import app.remoteconfig.BaseActivity
import app.text.StringDecoder
import app.tracking.EventTracker

class ConfirmDialogListener(private val dialog: EmpowerFragment) : EmpowerFragment.OnClickEmpowerListener {
    override fun onConfirm() {
        EventTracker.trackEventOne(StringDecoder.decode("", ""))
        WeChatLoginHelper.sendLoginRequest(dialog.requireActivity() as BaseActivity)
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        dialog.dismissAllowingStateLoss()
    }
}
