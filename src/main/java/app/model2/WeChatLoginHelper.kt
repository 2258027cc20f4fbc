package app.model2

import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.account.DialogView
import app.account.UserManager
import app.ads.tracking.AdLogHelper
import app.loading.RawAnimationDialog
import app.permission.AppContextHolder
import app.permission.ToastUtils
import app.remoteconfig.BaseActivity
import app.remoteconfig.RemoteConfigManager
import app.text.StringDecoder
import app.tracking.EventTracker
import com.app.mobile.ui.core.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.permission.ToastUtils as ClipboardHelper

object WeChatLoginHelper {
    @JvmField
    val keyLoginPrefix = StringDecoder.decode("", "")
    var loginState: String? = null
    private var loadingDialog: RawAnimationDialog? = null

    private val appId by lazy { RemoteConfigManager.instance.getConfig()?.wechatAppId }
    private val wxApi by lazy { appId?.let { WXAPIFactory.createWXAPI(AppContextHolder.context!!, it, false) } }

    private fun showLoadingDialog(activity: BaseActivity) {
        val dialog = loadingDialog ?: RawAnimationDialog().also { loadingDialog = it }
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
        dialog.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
    }

    @JvmName("appIdOrNull")
    fun getAppId() = appId

    @JvmName("wxApiOrNull")
    fun getWxApi() = wxApi

    private fun dismissLoading() {
        if (loadingDialog?.isAdded == true) loadingDialog?.dismissAllowingStateLoss()
    }

    fun handleLoginResponse(activity: BaseActivity, message: ErrorInfo, loginCallback: DialogView?) {
        if (message.state != loginState) {
            dismissLoading()
            ClipboardHelper.showToast(R.string.login_failed)
            loginCallback?.getConfirmButton()
            return
        }
        when (message.errorCode) {
            0 -> {
                if (message.code != null) {
                    UserManager.login(activity.lifecycleScope, 1, message.code, object : DialogView {
                        override fun getCloseButton() {
                            EventTracker.trackEventFour(StringDecoder.decode("", ""))
                            ClipboardHelper.showToast(R.string.login_success)
                            loginCallback?.getCloseButton()
                            dismissLoading()
                        }

                        override fun getConfirmButton() {
                            EventTracker.trackEventFour(StringDecoder.decode("", ""))
                            loginCallback?.getConfirmButton()
                            dismissLoading()
                            ClipboardHelper.showToast(R.string.login_failed)
                        }

                        override fun getTitleView() {
                        }

                        override fun getMessageView() {
                        }
                    })
                } else {
                    dismissLoading()
                    ClipboardHelper.showToast(R.string.login_failed)
                }
            }
            // WeChat SDK: user cancelled
            -2 -> {
                dismissLoading()
                ClipboardHelper.showToast(R.string.login_cancelled)
                loginCallback?.getTitleView()
            }
            // WeChat SDK: authorization denied
            -4 -> {
                dismissLoading()
                ClipboardHelper.showToast(R.string.login_denied)
                loginCallback?.getMessageView()
            }
            else -> {
                dismissLoading()
                ClipboardHelper.showToast(R.string.login_failed)
                loginCallback?.getConfirmButton()
            }
        }
    }

    /** The login result in the call form the wallet dialog uses. */
    fun sendLoginRequest(activity: BaseActivity, message: ErrorInfo, loginCallback: DialogView?) =
        handleLoginResponse(activity, message, loginCallback)

    fun sendLoginRequest(activity: BaseActivity? = null) {
        if (wxApi?.isWXAppInstalled == true) {
            if (activity != null) {
                showLoadingDialog(activity)
            }
            val req = SendAuth.Req()
            req.scope = StringDecoder.decode("", "")
            req.state = loginState
            wxApi?.sendReq(req)
            ApplicationLifecycleObserver.SINGLETON.canChangeIcon = false
        } else {
            AdLogHelper.log("", "", ToastUtils)
        }
    }
}
