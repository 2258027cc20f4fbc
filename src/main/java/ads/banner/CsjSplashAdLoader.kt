package ads.banner

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.SplashAdContract
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.base.SdkContext
import app.base.toDoubleOrZero
import Tracking.Logger as SecureLogger
import app.text.StringDecoder
import com.b.w.core.detail.GatherEntry
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import java.text.DecimalFormat

/**
 * 穿山甲开屏广告加载器
 */
class CsjSplashAdLoader(adInfo: AdRequest) : BaseMediationAdapter(adInfo), SplashAdContract, TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {
    @JvmField
    var splashAd: CSJSplashAd? = null
    @JvmField
    var previousSplashView: View? = null

    /**
     * 显示广告
     * @param activity Activity 宿主Activity
     * @param parentView ViewGroup 父容器
     * @param showCallback AdEventListener 广告事件监听器
     */
    override fun showInternal(
        activity: Activity,
        parentView: ViewGroup, showCallback: AdEventListener?
    ) {
        splashAd?.let {
            it.setSplashAdListener(this)
        }
        previousSplashView?.let{
            (previousSplashView?.parent as ViewGroup?)?.removeView(previousSplashView)
        }
        // 安全地添加 SplashView
        val newSplashView = splashAd?.splashView
        val existingParent = splashAd?.splashView?.parent
        if (existingParent !== parentView && newSplashView != null) {
            val currentParent = existingParent as? ViewGroup
            currentParent?.removeView(newSplashView)
            parentView.addView(newSplashView)
        }

    }


    override fun getAdSlot(): AdSlot {
        val expectedWidth = adInfo.adWidth
        val width = if (expectedWidth == 0) SdkContext.screenWidth else expectedWidth
        val expectedHeight = adInfo.adHeight
        val height = if (expectedHeight == 0) SdkContext.screenHeight else expectedHeight
        val builder = AdSlot.Builder()
            .setCodeId(adInfo.platformAdId)
            .setImageAcceptedSize(width, height)
            .setMediationAdSlot(
                    MediationAdSlot.Builder()
                            .setBidNotify(true)
                            .build()
            )
        return builder.build()
    }
    override fun loadAd() {
        adNative.loadSplashAd(getAdSlot(), this, 30000)
    }
    override fun destroy() {
        super.destroy()
        splashAd?.mediationManager?.destroy()
        splashAd = null
    }


    override fun onSplashAdClick(p0: CSJSplashAd?) {
        splashAd?.let {

            reportEcpmClick(
                sdkNameToType(it.mediationManager.showEcpm.sdkName),
                it.mediationManager?.showEcpm?.slotId,
                DecimalFormat(StringDecoder.decode("", "")).format((it.mediationManager?.showEcpm?.ecpm?.let { ecpm -> toDoubleOrZero(ecpm) } ?: 0.0) * 100)
            )
        }
        loadAd()
    }

    override fun onSplashAdClose(p0: CSJSplashAd?, p1: Int) {
        reportClosed()
    }

    override fun onSplashAdShow(p0: CSJSplashAd?) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + p0?.mediationManager?.showEcpm?.ecpm)
        splashAd?.let {
            reportEcpmShow(
                sdkNameToType(it.mediationManager.showEcpm.sdkName),
                it.mediationManager?.showEcpm?.slotId,
                DecimalFormat(StringDecoder.decode("", "")).format((it.mediationManager?.showEcpm?.ecpm?.let { ecpm -> toDoubleOrZero(ecpm) } ?: 0.0) * 100)
            )
        }
        logEcpmInfo(p0?.mediationManager?.showEcpm)
    }
    override fun onSplashLoadFail(csjAdError: CSJAdError) {
        if(splashAd == null){
            reportLoadError(csjAdError.code,csjAdError.msg)
        }
    }

    override fun onSplashLoadSuccess(p0: CSJSplashAd?) {
        splashAd?.let {
            previousSplashView = it.splashView
            it.mediationManager?.destroy()
            splashAd = p0
            return
        }
        splashAd = p0
        val ecpmInfo = GatherEntry.gatherTTValue(p0)
        reportLoadSuccess(
            sourceInfo = ecpmInfo,
            entry = GatherEntry.gather(p0)
        )
    }

    override fun onSplashRenderFail(p0: CSJSplashAd?, csjAdError: CSJAdError) {
        reportLoadError(csjAdError.code,csjAdError.msg)
    }

    override fun onSplashRenderSuccess(p0: CSJSplashAd?) {
        SecureLogger.toSecureTag(StringDecoder.decode("", "")).info(
            this.toString() + StringDecoder.decode("", "")
        )
    }
}
