package ads.banner

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.ShowableAd
import app.ads.error.ErrorCode9003
import app.base.SdkContext
import app.base.toDoubleOrZero
import app.text.StringDecoder
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.b.w.core.detail.GatherEntry
import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption
import java.text.DecimalFormat

class TtFeedAdHolder(adInfo: AdRequest) :
    BaseMediationAdapter(adInfo),
    ShowableAd,
    TTAdNative.FeedAdListener,
    TTAdDislike.DislikeInteractionCallback {

    private var feedAd: TTFeedAd? = null

    private var gatherInfo: Map<*, *>? = null
    private var ttValues: Map<*, *>? = null

    override fun showInternal(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        val adView = feedAd?.adView ?: return
        if (adView != null) {
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
        }
        parentView.addView(adView) // 添加到父容器
    }

    override fun getAdSlot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(adInfo.platformAdId)
            .setExpressViewAcceptedSize(
                adInfo.adWidth.toFloat(),
                0f
            )
            .setAdCount(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build()
                    )
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        RequestParameters.Builder()
                            .downloadAppConfirmPolicy(2).build()
                    )
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        true
                    )
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        1000
                    )
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        2000
                    )
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        DownAPPConfirmPolicy.NOConfirm
                    )
                    .build()
            )
            .build()
    }

    override fun loadAd() {
        adNative.loadFeedAd(getAdSlot(), this)
    }

    override fun destroy() {
        super.destroy()
        feedAd?.destroy()
        feedAd = null
    }

    override fun onCancel() {

    }

    override fun onError(code: Int, message: String) {
        reportLoadError(code, message)
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        if (ads.isNullOrEmpty()) {
            handleLoadError(ErrorCode9003())
            return
        }
        // Only the first ad of the result is used
        for (ad in ads) {
            gatherInfo = GatherEntry.gather(ad)
            ttValues = GatherEntry.gatherTTValue(ad)
            feedAd = ad
            // 注册dislike监听
            feedAd?.setDislikeCallback(
                SdkContext.instance.activityProvider?.getCurrentActivity(),
                this
            )
            val isExpressAd = ad?.mediationManager?.isExpress == true
            if (isExpressAd) {
                // 渲染结果回调
                ad.setExpressRenderListener(object : MediationExpressRenderListener {
                    override fun onAdClick() {
                        feedAd?.let {
                            reportClick(
                                sdkNameToType(it.mediationManager.showEcpm.sdkName),
                                it.mediationManager?.showEcpm?.slotId,
                                DecimalFormat(
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    )
                                ).format(
                                    (it.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero()
                                        ?: 0.0) * 100
                                )
                            )
                        }
                    }

                    override fun onAdShow() {
                        feedAd?.let {
                            reportShow(
                                sdkNameToType(it.mediationManager.showEcpm.sdkName),
                                it.mediationManager?.showEcpm?.slotId,
                                DecimalFormat(
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    )
                                ).format(
                                    (it.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero()
                                        ?: 0.0) * 100
                                )
                            )
                        }
                        logEcpmInfo(feedAd?.mediationManager?.showEcpm)

                    }

                    override fun onRenderFail(view: View?, message: String?, code: Int) {
                        reportLoadError(code, message)
                    }

                    override fun onRenderSuccess(
                        view: View?,
                        width: Float,
                        height: Float,
                        bSelf: Boolean
                    ) {
                        reportRenderSuccess(ttValues, gatherInfo)
                    }
                })
                ad.render() // 调用render开始渲染广告
            }
            if (!isExpressAd) reportRenderSuccess(ttValues, gatherInfo)
            break
        }
    }

    override fun onSelected(index: Int, option: String?, enforce: Boolean) {
        reportClosed()
    }

    override fun onShow() {
    }

}
