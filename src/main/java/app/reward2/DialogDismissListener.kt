package app.reward2

import app.remoteconfig.BaseActivity
import app.model2.WeChatLoginHelper

// 弹窗按钮回调。
class DialogDismissListener(
    private val fragment: AdOverlayFragment,
    private val activity: CoinWalletActivity
) : AdOverlayFragment.OptListener {

    // 确认：以当前 Activity 发起登录请求并关闭弹窗。
    override fun onConfirm() {
        val requireActivity = fragment.requireActivity()
        val baseActivity = (requireActivity as BaseActivity)
            WeChatLoginHelper.sendLoginRequest(baseActivity)
            fragment.dismissAllowingStateLoss()
    }

    // 取消：通知 Activity 后关闭弹窗。
    override fun cancel() {
        CoinWalletActivity.loadAdAction(
            activity,
            false
        )
        fragment.dismissAllowingStateLoss()
    }
}
