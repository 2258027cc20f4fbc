// Stand-in for the closed WeChat OpenSDK (com.tencent.mm.opensdk): only the members this app calls.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * The stand-in WeChat, always installed. A sign-in request opens its sign-in page ({@link StandInAuthActivity}), where
 * the user allows, denies or backs out; the answer goes to the app's entry activity
 * ({@code <package>.wxapi.WXEntryActivity}), which hands its intent to {@link #handleIntent}.
 */
final class StandInWXAPI implements IWXAPI {
    static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    static final String EXTRA_CODE = "_wxapi_sendauth_resp_token";
    static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";

    private final Context context;

    StandInWXAPI(Context context) {
        this.context = context;
    }

    @Override
    public boolean isWXAppInstalled() {
        // Always true, even with no WeChat on the device, whereas the real SDK checks for the
        // installed app.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        // Any request other than sign-in is refused here, though WeChat's SDK sends others too.
        if (!(req instanceof SendAuth.Req)) {
            return false;
        }
        Intent page = new Intent(context, StandInAuthActivity.class)
                .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(page);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
        resp.code = intent.getStringExtra(EXTRA_CODE);
        resp.state = intent.getStringExtra(EXTRA_STATE);
        handler.onResp(resp);
        return true;
    }
}
