package wechat.login

import android.animation.ValueAnimator
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.proto.GetUinfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.about.AppInfoViewModel
import app.account.DialogView
import app.account.UserInfoCallback
import app.account.UserManager
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils as ClipboardHelper
import app.dialog.HintTitleDialogFragment
import eventbus.EventBus
import eventbus.ServiceLocator
import app.model2.ErrorInfo
import app.permission.ToastUtils
import app.remoteconfig.BaseActivity
import app.remoteconfig.RemoteConfigManager
import app.text.ObfuscatedStrings
import app.util2.WindowUtils
import ad.slot.AdSlotManager
import ads.strategy.AdStrategyLoader
import com.app.mobile.ui.core.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import device.info.getScreenWidth
import kotlinx.coroutines.Dispatchers
import neo.android.ctscroge.tjb.main.MainActivity
import wechat.login.databinding.ActivityWechatLoginBinding

class WeChatLoginActivity : BaseActivity(), DialogView,
    UserInfoCallback {
    private val loadingDialog: HintTitleDialogFragment by lazy {
        HintTitleDialogFragment()
    }
    override val viewModel: AppInfoViewModel by viewModels()
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, RemoteConfigManager.instance.getConfig()?.wechatAppId, false)
    }
    val loginRequestCode = 12113
    override val binding: ActivityWechatLoginBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWechatLoginBinding.inflate(layoutInflater)
    }

    override fun initView() {
        WindowUtils.setStatusBarTransparent(this, true)

        // WeChat auth results are delivered as events
        ServiceLocator.instance.get(EventBus::class.java).observeEvent(
            this,
            ErrorInfo::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { response: ErrorInfo ->
            handleWxResponse(response)
        }

        binding.loginButton.setOnClickListener {
            if (wxApi.isWXAppInstalled) {
                showHintResource(R.string.FF4989ooooo)
                val req = SendAuth.Req()
                req.scope = ObfuscatedStrings.decrypt(
                    "",
                    ""
                )
                req.state = ObfuscatedStrings.decrypt(
                    "",
                    ""
                )
                wxApi.sendReq(req)
            } else {
                AdLogHelper.log(
                    "",
                    "",
                    ToastUtils
                )
            }

        }
        val loginButtonTransX = getScreenWidth(this).toFloat()
        ValueAnimator.ofFloat(loginButtonTransX, 0f).apply {
            addUpdateListener {
                binding.loginButton.translationX = it.animatedValue as Float
            }
            duration = 500
            start()
        }
    }

    override fun getMessageView() {

    }

    private fun handleWxResponse(message: ErrorInfo) {
        if (message.state == ObfuscatedStrings.decrypt(
                "",
                ""
            )
        ) {
            when (message.errorCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    showHintResource(R.string.D3qqDqqq367)
                    if (message.code != null) {
                        UserManager.instance.login(
                            scope = lifecycleScope,
                            loginType = 1,
                            wxCode = message.code!!,
                            userInfoCallback = this
                        )
                    } else {
                        dismissTextDialog()
                        ClipboardHelper.showMessage(2131690197)
                    }
                }

                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    dismissTextDialog()
                    ClipboardHelper.showMessage(2131690196)
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    dismissTextDialog()
                    ClipboardHelper.showMessage(2131690195)
                }

                else -> {
                    dismissTextDialog()
                    ClipboardHelper.showMessage(2131690197)
                }
            }
        } else {
            ClipboardHelper.showMessage(2131690197)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == loginRequestCode) {
            try {
                loadingDialog.dismissAllowingStateLoss()
            } catch (_: Exception) {

            }
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    override fun getPageName(): String = ObfuscatedStrings.decrypt(
        "",
        ""
    )


    override fun onUserInfoLoaded(userInfo: GetUinfo.GetUserInfoResp) {
        dismissTextDialog()
        AdStrategyLoader.instance.fetchStrategy({}, {})
        AdSlotManager.instance.requestAdsForSlot(2000)
        loadingDialog.show(
            supportFragmentManager,
            ObfuscatedStrings.decrypt(
                "",
                ""
            )
        )
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                ObfuscatedStrings.decrypt(
                    "",
                    ""
                ),
                ObfuscatedStrings.decrypt(
                    "",
                    ""
                )
            ),
            loginRequestCode
        )
    }

    override fun onLoadFailed() {
        dismissTextDialog()
        AdLogHelper.log(
            "",
            "",
            ToastUtils
        )
    }

    override fun getConfirmButton() {
        dismissTextDialog()
        AdLogHelper.log(
            "",
            "",
            ToastUtils
        )
    }

    override fun getCloseButton() {
        dismissTextDialog()
        UserManager.instance.fetchUserInfo(lifecycleScope, this)
        showHintResource(R.string.Dtt4t880Dtt)
    }

    override fun getTitleView() {

    }
}
