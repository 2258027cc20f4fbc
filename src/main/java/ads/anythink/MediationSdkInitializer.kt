package ads.anythink

import ad.flyweight.AdFlyweight2
import ad.flyweight.AdLoaderBase
import ad.flyweight.AdRequest
import app.base.SdkContext
import Tracking.Logger.AdLogger
import app.text.StringDecoder
import android.content.Context
import com.anythink.core.api.ATSDK
import com.anythink.network.baidu.BaiduATInitManager
import com.baidu.mobads.sdk.api.BDAdConfig
import com.qq.e.comm.managers.setting.GlobalSetting
import ads.anythink.AnythinkInterstitialAd as InterstitialAdapter

class MediationSdkInitializer : AdLoaderBase() {

    override fun onLoad(context: Context) {
        if (adKey.isNullOrEmpty()) return
        ATSDK.setNetworkLogDebug(true)
        ATSDK.integrationChecking(context)
        ATSDK.testModeDeviceInfo(context) { info ->
            AdLogger.log(
                StringDecoder.decode("", "") + info
            )
        }
        ATSDK.setATPrivacyConfig(PrivacyConfigImpl())
        onShow()
        if (StringDecoder.decode("", "") == SdkContext.instance.config.channel) {
            GlobalSetting.setEnableCollectAppInstallStatus(false)
        }
        // 百度SDK
        val bdAdConfigBuilder = BDAdConfig.Builder()
        bdAdConfigBuilder.putExtraParam(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        bdAdConfigBuilder.putExtraParam(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        BaiduATInitManager.getInstance().setBDAdConfigBuilder(bdAdConfigBuilder)
        ATSDK.init(context, adKey, SdkContext.instance.config.clusterConfig.appId)
    }

    override fun onShow() {
        val customMap = HashMap<String, Any>().apply {
            this[StringDecoder.decode("", "")] =
                SdkContext.instance.let { "${it.config.channel}_${it.config.clusterConfig.versionName}" }
            this[StringDecoder.decode("", "")] =
                SdkContext.instance.config.clusterConfig.appKey
            this[StringDecoder.decode("", "")] =
                SdkContext.instance.config.clusterConfig.channelId
            this[StringDecoder.decode("", "")] =
                SdkContext.instance.config.clusterConfig.versionName
        }
        AdLogger.tag(StringDecoder.decode("", ""))
            .log(
                StringDecoder.decode(
                    "",
                    ""
                ) + SdkContext.instance.config.clusterConfig.channelId
            )
        ATSDK.initCustomMap(customMap)
    }

    override val adType: Int get() {
        return 1002
    }

    override fun createAdType100(adInfo: AdRequest): AdFlyweight2 {
        return SplashAdAdapter(adInfo)
    }

    override fun createAdType200(adInfo: AdRequest): AdFlyweight2 {
        return InterstitialAdapter(adInfo)
    }

    override fun createAdType300(adInfo: AdRequest): AdFlyweight2 {
        return InterstitialAdapter(adInfo)
    }

    override fun createAdType400(adInfo: AdRequest): AdFlyweight2 {
        return RewardVideoAdapter(adInfo)
    }

    override fun createAdType500(adInfo: AdRequest): AdFlyweight2 {
        return NativeAdAdapter(adInfo)
    }

    override fun createAdType600(adInfo: AdRequest): AdFlyweight2 {
        return NativeAdAdapter(adInfo)
    }

    override fun createAdType700(adInfo: AdRequest): AdFlyweight2 {
        return InterstitialAdapter(adInfo)
    }

    override fun createSpareAd1(adInfo: AdRequest): AdFlyweight2 {
        return NativeAdAdapter(adInfo)
    }
}
