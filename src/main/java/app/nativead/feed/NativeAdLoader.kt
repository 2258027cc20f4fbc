package app.nativead.feed

import ads.anythink.getFirmCode
import ads.anythink.getNetworkName
import ads.firmdata.PlatformRegistry
import app.ad.express.FeedAdLoader
import app.ad.express.FeedInteractionListener
import app.ad.express.FeedItemClickListener
import app.ad.express.PlatformAdInfo
import app.base.SdkContext
import app.text.StringDecoder
import Tracking.Logger.AdLogger
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd

class NativeAdLoader(
    private val adPositionList: List<Int>,
    val onOtherAdRenderCallback: FeedItemClickListener,
    private val onOtherAdEventListener: FeedInteractionListener,
) : ATNativeNetworkListener, FeedAdLoader {
    private val placementId: String = ""

    private var nativeAd: NativeAd? = null

    private val atNative by lazy {
        ATNative(
            SdkContext.appContext!!,
            placementId,
            this
        ).also {
            val width =
                SdkContext.instance.screenWidth - SdkContext.instance.dpToPx(28f)
            val asset: MutableMap<String, Any> = HashMap()
            asset[StringDecoder.decode("", "")] = width
            asset[StringDecoder.decode("", "")] = 0
            asset[StringDecoder.decode("", "")] =
                ViewGroup.LayoutParams.WRAP_CONTENT
            it.setLocalExtra(asset)
        }
    }

    private val adView by lazy {
        ATNativeAdView(SdkContext.appContext!!)
    }

    fun getFirmIdByNetwork(networkName: String): Int {
        val platform = when (networkName) {
            StringDecoder.decode("", "") ->
                PlatformRegistry.instance.getPlatform(1)
            StringDecoder.decode("", "") ->
                PlatformRegistry.instance.getPlatform(7)
            StringDecoder.decode("", "") ->
                PlatformRegistry.instance.getPlatform(5)
            StringDecoder.decode("", "") ->
                PlatformRegistry.instance.getPlatform(2)
            StringDecoder.decode("", "") ->
                PlatformRegistry.instance.getPlatform(3)
            StringDecoder.decode("", "") ->
                PlatformRegistry.instance.getPlatform(6)
            else -> null
        }

        return platform?.platformId ?: 0
    }


    override fun destroy() {
        nativeAd?.destory()
    }


    override fun loadAd() {
        atNative.makeAdRequest()
    }


    override fun onNativeAdLoadFail(p0: AdError) {
        AdLogger.log(
            StringDecoder.decode("", "") +
                    "$p0"
        )
    }

    override fun onNativeAdLoaded() {
        nativeAd = atNative.nativeAd
        val data = NativeAdWrapper(nativeAd, adView)
        nativeAd?.setNativeEventListener(NativeAdEventListener(data))
        nativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
            override fun onAdCloseButtonClick(p0: ATNativeAdView?, p1: ATAdInfo?) {

            }

        })
        nativeAd?.renderAdContainer(adView, null)
        nativeAd?.prepare(adView, null)
        onOtherAdRenderCallback.onItemClick(adPositionList[0], data)
    }

    inner class NativeAdEventListener(val expressFeed: NativeAdWrapper) :
        ATNativeEventListener {

        override fun onAdClicked(nativeView: ATNativeAdView?, atAdInfo: ATAdInfo) {
            AdLogger.log(StringDecoder.decode("", ""))

            // 网络ID为46时，从扩展信息中映射adCode
            val adCode = if (atAdInfo.networkFirmId == 46) {
                val networkName = atAdInfo.extInfoMap[
                    StringDecoder.decode("", "")
                ].toString()
                getFirmIdByNetwork(networkName)
            } else {
                getFirmCode(atAdInfo)
            }
            val networkPlacementId = if (atAdInfo.networkFirmId == 46) {
                atAdInfo.extInfoMap[
                    StringDecoder.decode("", "")
                ].toString()
            } else {
                atAdInfo.networkPlacementId
            }


            expressFeed.setTrackInfo(
                PlatformAdInfo(
                    firmCode = adCode,
                    platformName = getNetworkName(atAdInfo),
                    platformAdCode = networkPlacementId,
                    platformId = PlatformRegistry.instance.getPlatform(1002)?.platformId!!,
                    posName = "",
                    reqid = 0
                )
            )
            onOtherAdEventListener.onAdClicked(expressFeed)
        }

        override fun onAdImpressed(nativeView: ATNativeAdView?, atAdInfo: ATAdInfo) {
            AdLogger.log(StringDecoder.decode("", ""))
            AdLogger.log(
                StringDecoder.decode("", "") +
                        atAdInfo.ecpm
            )

            // 网络ID为46时，从扩展信息中映射adCode
            val adCode = if (atAdInfo.networkFirmId == 46) {
                val networkName = atAdInfo.extInfoMap[
                    StringDecoder.decode("", "")
                ].toString()
                getFirmIdByNetwork(networkName)
            } else {
                getFirmCode(atAdInfo)
            }

            val networkPlacementId = if (atAdInfo.networkFirmId == 46) {
                atAdInfo.extInfoMap[
                    StringDecoder.decode("", "")
                ].toString()
            } else {
                atAdInfo.networkPlacementId
            }
            expressFeed.setTrackInfo(
                PlatformAdInfo(
                    firmCode = adCode,
                    platformName = getNetworkName(atAdInfo),
                    platformAdCode = networkPlacementId,
                    platformId = PlatformRegistry.instance.getPlatform(1002)?.platformId!!,
                    posName = "",
                    reqid = 0
                )
            )
            onOtherAdEventListener.onAdImpressed(expressFeed)
        }

        override fun onAdVideoEnd(p0: ATNativeAdView?) {
            AdLogger.log(StringDecoder.decode("", ""))
        }

        override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {

        }

        override fun onAdVideoStart(p0: ATNativeAdView?) {
            AdLogger.log(StringDecoder.decode("", ""))
        }
    }
}
