/*
 * Adapts one native ad unit: the constructor creates an ATNative with this object as the network
 * listener, load starts the request, the loaded callback keeps the NativeAd and reports it, and
 * showInternal renders it into a new ATNativeAdView added full width to the caller's container.
 * The same object then receives impression and click events and forwards them to the base
 * reporters with the request id.
 */
package ads.anythink

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.ShowableAd
import app.base.SdkContext
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.b.w.core.detail.GatherEntry

/**
 * 信息流(及Banner)广告: 原生广告渲染进 ATNativeAdView
 */
class NativeAdAdapter(adInfo: AdRequest) : AdSourceStatusReporter(adInfo), ShowableAd, ATNativeNetworkListener, ATNativeEventListener {

    private var atNative: ATNative? = null
    private var nativeAd: NativeAd? = null

    init {
        // Falls back to the application context when no activity is available.
        val activity: Context = SdkContext.getConfig().activityProvider?.getCurrentActivity() ?: SdkContext.appContext!!
        atNative = ATNative(activity, adInfo.platformAdId, this)
    }

    override fun load() {
        super.load()
        atNative?.makeAdRequest()
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, callback: AdEventListener?) {
        val adView = ATNativeAdView(activity)
        // Before onNativeAdLoaded these safe calls all skip, and an empty ATNativeAdView is still
        // added to parentView.
        nativeAd?.setNativeEventListener(this)
        nativeAd?.renderAdContainer(adView, null)
        nativeAd?.prepare(adView, null)
        parentView.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun destroy() {
        super.destroy()
        nativeAd?.destory()
        nativeAd = null
        // Clearing both references after destroy turns later SDK calls here into no-ops.
        atNative = null
    }

    override fun onNativeAdLoaded() {
        nativeAd = atNative?.nativeAd
        onAdSourceReport(nativeAd?.adInfo, GatherEntry.gather(nativeAd), GatherEntry.getRequestId(nativeAd))
    }

    override fun onNativeAdLoadFail(error: AdError) {
        // A code that is not numeric is reported as 0.
        reportLoadError(error.code.toIntOrNull() ?: 0, error.desc)
    }

    override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo) {
        reportPlacementFailure(adInfo, GatherEntry.getRequestId(nativeAd))
    }

    override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo) {
        reportPlacementInfo(adInfo, GatherEntry.getRequestId(nativeAd))
    }

    override fun onAdVideoStart(view: ATNativeAdView?) {
    }

    override fun onAdVideoEnd(view: ATNativeAdView?) {
    }

    override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
    }
}
