package app.reward2

import app.remoteconfig.BaseActivity
import app.model2.WeChatLoginHelper
import app.text.StringDecoder
import app.tracking.EventTracker

internal class ConfirmDialogListener(private val empowerFragment: EmpowerFragment) :
    EmpowerFragment.OnClickEmpowerListener {
    override fun onConfirm() {
        EventTracker.trackClick(
            StringDecoder.decode("", "")
        )
        WeChatLoginHelper.sendLoginRequest(empowerFragment.requireActivity() as BaseActivity)
        empowerFragment.dismissAllowingStateLoss()
    }

    override fun cancel() {
        empowerFragment.dismissAllowingStateLoss()
    }

}
