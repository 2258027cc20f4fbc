package app.reward2

import app.model2.WeChatLoginHelper
import app.remoteconfig.BaseActivity
import app.text.StringDecoder
import app.tracking.EventTracker

// 授权弹窗的按钮监听器
internal class ConfirmListener(private val fragment: EmpowerFragment) : OnClickEmpowerListener {
    override fun onConfirm() {
        EventTracker.logEvent(
            StringDecoder.decode("", "")
        )
        WeChatLoginHelper.sendLoginRequest(fragment.requireActivity() as BaseActivity)
        fragment.dismissAllowingStateLoss()
    }

    override fun cancel() {
        fragment.dismissAllowingStateLoss()
    }
}
