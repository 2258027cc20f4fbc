package ads.banner

import ad.flyweight.AdFlyweight2
import ad.flyweight.AdLoaderBase
import ad.flyweight.AdRequest
import app.base.SdkContext as AppState
import app.text.StringDecoder
import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import Tracking.Logger

class PangleAdapter : AdLoaderBase() {
    override fun onShow() {
        if (!started) return
        val userInfo = MediationConfigUserInfoForSegment()
        userInfo.setCustomInfos(
            hashMapOf(StringDecoder.decode("", "") to AppState.config.clusterConfig.userId.toString())
        )
        Logger.adLogger.tag(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", "") + userInfo.gender + StringDecoder.decode("", "") + userInfo.channel + StringDecoder.decode("", "") + userInfo.userId + StringDecoder.decode("", "") + userInfo.age + StringDecoder.decode("", "") + userInfo.subChannel + StringDecoder.decode("", "") + userInfo.userValueGroup + StringDecoder.decode("", "") + userInfo.customInfos + "}")
        // 为用户信息分群实现MediationConfigUserInfoForSegment类，上传相关需要的数据
        TTAdSdk.getMediationManager().setUserInfoForSegment(userInfo)
    }

    override fun createAdType600(adInfo: AdRequest): AdFlyweight2 = BannerExpressAd(adInfo)


    override fun createAdType500(adInfo: AdRequest): AdFlyweight2 = TtFeedAdHolder(adInfo)
    override fun createSpareAd1(adInfo: AdRequest): AdFlyweight2 = TtFeedAdHolder(adInfo)

    override fun createAdType300(adInfo: AdRequest): AdFlyweight2 = FullScreenVideoAdapter(adInfo)

    override fun createAdType550(adInfo: AdRequest): AdFlyweight2 = FullScreenVideoAdapter(adInfo)

    override fun createAdType200(adInfo: AdRequest): AdFlyweight2 = FullScreenVideoAdapter(adInfo)

    override fun createAdType400(adInfo: AdRequest): AdFlyweight2 = RewardVideoAdapter(adInfo)

    override fun createAdType100(adInfo: AdRequest): AdFlyweight2 = CsjSplashAdLoader(adInfo)

    override val adType = 1001

    override fun onLoad(context: Context) {
        if (adKey.isNullOrEmpty()) return
        TTAdSdk.init(context, createSdkConfig())
        Logger.adLogger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        TTAdSdk.start(InitCallback())
    }

    fun createSdkConfig(): TTAdConfig {
        val configBuilder = MediationConfig.Builder().setPublisherDid(AppState.config.clusterConfig.publisherDid)
                .setOpenAdnTest(AppState.config.debug)
        val customConfig = AppState.config.customLocalConfig
        if (customConfig != null) {
            Logger.adLogger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
            configBuilder.setCustomLocalConfig(customConfig)

        }

        return TTAdConfig.Builder()
            .appId(adKey)
            .appName(AppState.config.appName)
            .debug(AppState.config.debug)
            .directDownloadNetworkType(4, 5, 3, 2)
            .supportMultiProcess(true)
            .customController(PrivacyController())
            .useMediation(true)
            .setMediationConfig(configBuilder.build())
            .themeStatus(0)
            .build()
    }

    inner class PrivacyController : TTCustomController() {
        override fun alist(): Boolean {
            return AppState.config.clusterConfig.permissionsGranted
        }

        override fun isCanUsePhoneState(): Boolean {
            return AppState.config.clusterConfig.permissionsGranted
        }

        override fun isCanUseWifiState(): Boolean {
            return AppState.config.clusterConfig.permissionsGranted
        }

        override fun isCanUseWriteExternal(): Boolean {
            return AppState.config.clusterConfig.permissionsGranted
        }

        override fun getAndroidId(): String {
            return AppState.config.clusterConfig.androidId
        }

        override fun isCanUseLocation(): Boolean {
            return AppState.config.clusterConfig.permissionsGranted
        }

        override fun getDevImei(): String {
            return AppState.config.clusterConfig.devImei
        }

        override fun getMacAddress(): String {
            return AppState.config.clusterConfig.macAddress
        }

        override fun getDevOaid(): String {
            return AppState.config.clusterConfig.devOaid
        }

    }

    class InitCallback : TTAdSdk.Callback {
        override fun success() {
            Logger.adLogger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        }

        override fun fail(code: Int, msg: String?) {
            Logger.adLogger.tag(StringDecoder.decode("", ""))
                .log(StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + msg)
        }
    }

}
