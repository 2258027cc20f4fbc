package app.reward2

import app.remoteconfig.BaseActivity
import app.model2.WeChatLoginHelper
import app.text.StringDecoder
import app.tracking.EventTracker

// 授权弹窗按钮回调。
class AdPromptListener(
    private val bindingDialog: EmpowerFragment,
    private val activity: CoinWalletActivity
) : EmpowerFragment.OnClickEmpowerListener {

    // 确认：上报事件，发起登录请求并关闭弹窗。
    override fun onConfirm() {
        EventTracker.trackEventFour(
            StringDecoder.decode("", "")
        )
        val requireActivity = bindingDialog.requireActivity()
        val baseActivity = (requireActivity as BaseActivity)
            WeChatLoginHelper.sendLoginRequest(baseActivity)
        bindingDialog.dismissAllowingStateLoss()
    }

    // 取消：关闭当前弹窗，并弹出 AdOverlayFragment（variant=1）。
    override fun cancel() {
        bindingDialog.dismissAllowingStateLoss()
        val dialogFragment = AdOverlayFragment().withVariant(1)
        dialogFragment.setOptListener(DialogDismissListener(dialogFragment, activity))
        val supportFragmentManager = activity.supportFragmentManager
        dialogFragment.show(
            supportFragmentManager,
            StringDecoder.decode("", "")
        )
    }
}
