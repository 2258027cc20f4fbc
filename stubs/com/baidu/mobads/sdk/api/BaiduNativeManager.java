// Stand-in for the closed Baidu ad SDK (com.baidu.mobads.sdk.api): only the members this app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        // Always gives one response, with the request parameters ignored; Baidu's can answer
        // onNoAd or onNativeFail.
        ExpressResponse response = new ExpressResponse(context, StandIn.ecpmOf(adPlaceId));
        StandIn.post(() -> listener.onNativeLoad(Collections.singletonList(response)));
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> responses);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
