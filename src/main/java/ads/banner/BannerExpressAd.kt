package ads.banner

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.AdFlyweight2 as FlyweightAd
import ad.flyweight.reportFlywheelClick
import ad.flyweight.reportFlywheelShow
import app.ads.error.ErrorCode9003
import app.text.StringDecoder
import app.base.toDoubleOrZero

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.b.w.core.detail.GatherEntry
import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * 当前广告媒介：穿山甲
 * 广告类型：Banner
 */
class BannerExpressAd(adInfo: AdRequest) : BaseMediationAdapter(adInfo), FlyweightAd,
    TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener,
    TTAdDislike.DislikeInteractionCallback {
    @JvmField
    var expressAd: TTNativeExpressAd? = null
    @JvmField
    var gatherMap: Map<*, *>? = null
    @JvmField
    var ttValueMap: Map<*, *>? = null

    override fun getAdSlot(): AdSlot {
            val builder = AdSlot.Builder()
            builder.setCodeId(adInfo.platformAdId)
                .setExpressViewAcceptedSize(
                    adInfo.adWidth.toFloat(),
                    0.0f
                ) //期望模版渲染的大小 (单位dp)
                .setAdCount(1)
            builder.setMediationAdSlot(
                MediationAdSlot.Builder().setVolume(0.7f).setBidNotify(true).setExtraObject(
                    StringDecoder.decode("", ""),
                    VideoOption.Builder()
                        .setAutoPlayMuted(true)
                        .setAutoPlayPolicy(1)
                        .build()).setExtraObject(
                    StringDecoder.decode("", ""),
                    RequestParameters.Builder()
                        .downloadAppConfirmPolicy(2)
                        .build())
                    .setExtraObject(
                        StringDecoder.decode("", ""),
                        true
                    )
                    .setExtraObject(
                        StringDecoder.decode("", ""),
                        1000
                    )
                    .setExtraObject(
                        StringDecoder.decode("", ""),
                        2000
                    )
                    .setExtraObject(
                        StringDecoder.decode("", ""),
                        DownAPPConfirmPolicy.NOConfirm
                    )
                    .build()
            )
            return builder.build()
        }

    override fun showInternal(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        var expressAdView: View? = null
        if (expressAd != null) {
            expressAdView = expressAd!!.expressAdView
        }
        if (expressAdView == null) return
        if (expressAdView?.parent != null) {
            (expressAdView.parent as ViewGroup).removeView(expressAdView)
        }
        expressAd?.setDislikeCallback(activity, this)
        parentView.addView(expressAdView)
    }

    override fun loadAd() {
        adNative.loadBannerExpressAd(getAdSlot(), this)
    }

    override fun destroy() {
        super.destroy()
        expressAd?.destroy()
        expressAd = null
    }

    override fun onAdClicked(view: View, type: Int) {
        val ad = expressAd
        if (ad != null) {
            val sdkName: String = ad.mediationManager.showEcpm.sdkName
            val adType = sdkNameToType(sdkName)
            val slotId = ad.mediationManager?.showEcpm?.slotId
            val format: NumberFormat = DecimalFormat(StringDecoder.decode("", ""))
            val ecpm = ad.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0
            reportFlywheelClick(adType, slotId, format.format(ecpm * 100))
        }
    }

    override fun onAdShow(view: View, type: Int) {
        val ad = expressAd
        if (ad != null) {
            val sdkName: String = ad.mediationManager.showEcpm.sdkName
            val adType = sdkNameToType(sdkName)
            val slotId = ad.mediationManager?.showEcpm?.slotId
            val format: NumberFormat = DecimalFormat(StringDecoder.decode("", ""))
            val ecpm = ad.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0
            reportFlywheelShow(adType, slotId, format.format(ecpm * 100))
        }
        logEcpmInfo(expressAd?.mediationManager?.showEcpm)
    }

    override fun onCancel() {
    }

    override fun onError(code: Int, msg: String) {
        reportLoadError(code, msg)
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        if (ads == null || ads.isEmpty()) {
            handleLoadError(ErrorCode9003())
            return
        }
        // Only the first returned ad is kept
        for (ad in ads) {
            gatherMap = GatherEntry.gather(ad)
            ttValueMap = GatherEntry.gatherTTValue(ad)
            expressAd = ad
            ad.setExpressInteractionListener(this)
            ad.render()
            break
        }
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        reportLoadError(code, msg)
    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        reportRenderSuccess(ttValueMap, gatherMap)
    }

    override fun onSelected(index: Int, options: String?, enforce: Boolean) {
        reportClosed()
    }

    override fun onShow() {
    }

}
