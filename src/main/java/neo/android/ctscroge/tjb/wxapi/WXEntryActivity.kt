/*
 * Each launch, first or repeated, hands its intent to a newly created WeChat API object that calls
 * onReq or onResp back here, and the activity then finishes without showing anything. Only auth
 * responses go on; requests are ignored.
 */
package neo.android.ctscroge.tjb.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.model2.ErrorInfo
import app.model2.WeChatLoginHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import eventbus.EventBus
import eventbus.ServiceLocator

/**
 * The activity WeChat calls back with its answer to a sign-in request: the answer goes on the event bus as an
 * [ErrorInfo] (error code, sign-in code, state), which the sign-in screens observe.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, WeChatLoginHelper.getAppId(), false).handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, WeChatLoginHelper.getAppId(), false).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            // The event name is ErrorInfo's class name, the same name the reified subscribe and
            // observeEvent use for ErrorInfo, so observers of that type receive it at once.
            ServiceLocator.get(EventBus::class.java)
                .post(ErrorInfo::class.java.name, ErrorInfo(resp.errCode, resp.code, resp.state), 0L)
        }
    }
}
