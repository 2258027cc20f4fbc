package app.reward2

import app.text.StringDecoder
import app.remoteconfig.BaseActivity
import app.tracking.EventTracker
import app.model2.WeChatLoginHelper

/**
 * DialogConfirmListener - tracks the confirm and sends a login request; both paths dismiss the dialog.
 */
class DialogConfirmListener(
    private val dialog: EmpowerFragment
) : EmpowerFragment.OnClickEmpowerListener {

    override fun onConfirm() {
        EventTracker.trackEventFour(
            StringDecoder.decode("","")
        )
        WeChatLoginHelper.sendLoginRequest(dialog.requireActivity() as BaseActivity)
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        dialog.dismissAllowingStateLoss()
    }
}
