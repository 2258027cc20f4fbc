package ads.banner

import ad.flyweight.AdFlyweight
import ad.flyweight.AdRequest
import ads.firmdata.PlatformRegistry
import Tracking.Logger as Tracking
import app.ad.express.ToStringBuilders as StringFieldAppender
import app.base.SdkContext
import app.base.toDoubleOrZero
import app.text.StringDecoder

import android.os.Handler
import android.os.Looper

import androidx.annotation.CallSuper

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

abstract class BaseMediationAdapter(adInfo: AdRequest) :
    AdFlyweight(adInfo = adInfo) {
    protected val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    val adNative: TTAdNative by lazy {
        TTAdSdk.getAdManager().createAdNative(SdkContext.get().config?.currentActivity)
    }
    abstract fun getAdSlot(): AdSlot

    @CallSuper
    override fun load() {
        super.load()
        if (TTAdSdk.isSdkReady()) {
            loadAd()
        } else {
            mainHandler.postDelayed(retryRunnable, 200)
        }
    }

    // Polls until the SDK reports ready, then loads the ad
    private val retryRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                if (TTAdSdk.isSdkReady()) {
                    loadAd()
                } else {
                    mainHandler.postDelayed(this, 400)
                }
            }
        }
    }

    abstract fun loadAd()

    open fun reportAdResult(
        ttValueContentMap: Map<*, *>?,
        contentMap: Map<*, *>?,
        requestId: String? = null
    ) {
        Tracking.adLogger.withTag(StringDecoder.decode("", ""))
            .info(StringDecoder.decode("", "") + ttValueContentMap)
        Tracking.adLogger.withTag(StringDecoder.decode("", ""))
            .info(StringDecoder.decode("", "") + contentMap)
        super.reportLoadSuccess(
            networkIdToType(contentMap?.get(StringDecoder.decode("", "")) as Int? ?: 0),
            contentMap?.get(StringDecoder.decode("", "")).toString(),
            (contentMap?.get(StringDecoder.decode("", "")).toString().toDoubleOrZero() * 100).toString(),
            contentMap,
            requestId
        )
    }

    fun reportLoadSuccess(sourceInfo: Map<*, *>?, entry: Map<*, *>?) = reportAdResult(sourceInfo, entry)

    fun reportCached(sourceInfo: Map<*, *>?, entry: Map<*, *>?) = reportAdResult(sourceInfo, entry)

    fun reportRenderSuccess(sourceInfo: Map<*, *>?, entry: Map<*, *>?) = reportAdResult(sourceInfo, entry)

    fun logEcpmInfo(item: MediationAdEcpmInfo?) {
        Tracking.adLogger.withTag(StringDecoder.decode("", "")).info(buildString {
            append(StringDecoder.decode("", ""))
            StringFieldAppender.appendField(this, item?.getSdkName(), "", "")
            StringFieldAppender.appendField(this, item?.getCustomSdkName(), "", "")
            StringFieldAppender.appendField(this, item?.getSlotId(), "", "")
            StringFieldAppender.appendField(this, item?.getEcpm(), "", "")
            append(
                item?.getReqBiddingType()
            )
            append(StringDecoder.decode("", ""))
            StringFieldAppender.appendField(this, item?.getErrorMsg(), "", "")
            StringFieldAppender.appendField(this, item?.getRequestId(), "", "")
            StringFieldAppender.appendField(this, item?.getRitType(), "", "")
            StringFieldAppender.appendField(this, item?.getAbTestId(), "", "")
            StringFieldAppender.appendField(this, item?.getScenarioId(), "", "")
            StringFieldAppender.appendField(this, item?.getSegmentId(), "", "")
            StringFieldAppender.appendField(this, item?.getChannel(), "", "")
            StringFieldAppender.appendField(this, item?.getSubChannel(), "", "")
            append(item?.getCustomData())
            append("\n     ")
        }.trimIndent())
    }

    fun networkIdToType(networkId: Int): Int {
        val pid = when (networkId) {
            1 -> PlatformRegistry.instance.getPlatform(1)?.platformId
            3 -> PlatformRegistry.instance.getPlatform(2)?.platformId
            4 -> PlatformRegistry.instance.getPlatform(6)?.platformId
            5 -> PlatformRegistry.instance.getPlatform(3)?.platformId
            7 -> PlatformRegistry.instance.getPlatform(5)?.platformId
            8 -> PlatformRegistry.instance.getPlatform(7)?.platformId
            else -> null
        }
        return pid ?: 0
    }

    fun sdkNameToType(sdkName: String): Int {
        val pid = when (sdkName) {
            StringDecoder.decode("", "") -> PlatformRegistry.instance.getPlatform(1)?.platformId
            StringDecoder.decode("", "") -> PlatformRegistry.instance.getPlatform(7)?.platformId
            StringDecoder.decode("", "") -> PlatformRegistry.instance.getPlatform(5)?.platformId
            StringDecoder.decode("", "") -> PlatformRegistry.instance.getPlatform(2)?.platformId
            StringDecoder.decode("", "") -> PlatformRegistry.instance.getPlatform(3)?.platformId
            StringDecoder.decode("", "") -> PlatformRegistry.instance.getPlatform(6)?.platformId
            else -> null
        }
        return pid ?: 0
    }

}
