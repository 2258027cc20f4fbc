package app.ads.feed

import android.view.View
import app.ad.express.FeedInteractionListener
import app.ad.express.FeedItemClickListener
import app.base.SdkContext
import app.text.StringDecoder
import Tracking.Logger as Tracking
import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption

class FeedAdLoader(
    private val adPositionList: List<Int>,
    val onOtherAdRenderCallback: FeedItemClickListener,
    private val onOtherAdEventListener: FeedInteractionListener
) : app.ad.express.FeedAdLoader, TTAdNative.FeedAdListener {
    private val codeId = ""
    private val adList: MutableList<TTFeedAd> by lazy {
        mutableListOf()
    }

    private val adNative: TTAdNative by lazy {
        TTAdSdk.getAdManager().createAdNative(SdkContext.config.defaultConfig?.currentActivity)
    }

    override fun destroy() {
        adList.asSequence().forEach(TTFeedAd::destroy)
    }

    override fun loadAd() {
        val expressViewWidth = SdkContext
            .pxToDp(SdkContext.screenWidth - SdkContext.dpToPx(28f))
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(expressViewWidth, 0f)
            .setAdCount(1)
            .setMediationAdSlot(MediationAdSlot.Builder()
                .setVolume(0.7f)
                .setBidNotify(true)
                .setExtraObject(
                    StringDecoder.decode("", ""),
                    VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setAutoPlayPolicy(1)
                    .build())

                .setExtraObject(
                    StringDecoder.decode("", ""),
                    RequestParameters.Builder()
                    .downloadAppConfirmPolicy(2)
                    .build()
                )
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
                .build())
            .build();

        adNative.loadFeedAd(adSlot, this)
    }

    override fun onError(code: Int, message: String) {
        Tracking.AdLogger.log(
            StringDecoder.decode("", "") + code
        )
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        Tracking.AdLogger.log(
            StringDecoder.decode("", "") + ads
        )
        ads?.let {
            adList.addAll(it)
        }
        ads?.forEachIndexed { index, feedAd ->
            feedAd.setExpressRenderListener(FeedRenderListener(adPositionList[index], feedAd))
            feedAd.render()
        }
    }

    inner class FeedRenderListener(
        private val feedPosition: Int,
        private val nativeAd: TTFeedAd
    ) : MediationExpressRenderListener {
        private val feedAdHolder = FeedAdHolder(nativeAd)

        override fun onAdClick() {
            Tracking.AdLogger.log(
                StringDecoder.decode("", "") + feedPosition
            )
            onOtherAdEventListener.onAdClick(feedAdHolder)
        }

        override fun onAdShow() {
            Tracking.AdLogger.log(
                StringDecoder.decode("", "") + feedPosition
            )
            Tracking.AdLogger.log(
                StringDecoder.decode("", "") +
                    nativeAd.mediationManager.showEcpm.ecpm
            )
            onOtherAdEventListener.onAdShow(feedAdHolder)
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            Tracking.AdLogger.log(
                StringDecoder.decode("", "") + feedPosition
            )
        }

        override fun onRenderSuccess(view: View, width: Float, height: Float, expressView: Boolean) {
            Tracking.AdLogger.log(
                StringDecoder.decode("", "") + feedPosition
            )
            onOtherAdRenderCallback.onAdRendered(feedPosition, feedAdHolder)
        }
    }
}
