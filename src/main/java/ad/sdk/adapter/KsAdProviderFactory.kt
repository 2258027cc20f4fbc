/*
 * Maps each numbered ad slot type to a Ks adapter and initializes the Ks SDK on load. Types 500
 * and 600 and the spare slot share the feed adapter, and 300 and 700 share the full-screen
 * adapter. Types 100, 200 and 400 go to the splash, interstitial and reward handlers.
 */
package ad.sdk.adapter

import ad.flyweight.AdFlyweight2
import ad.flyweight.AdLoaderBase
import ad.flyweight.AdRequest
import android.content.Context
import app.base.SdkContext
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig

class KsAdProviderFactory : AdLoaderBase() {
    override fun createAdType100(adInfo: AdRequest): AdFlyweight2 {
        return SplashAdHandler(adInfo)
    }

    override fun createAdType200(adInfo: AdRequest): AdFlyweight2 {
        return InterstitialAdHandler(adInfo)
    }

    override fun createAdType300(adInfo: AdRequest): AdFlyweight2 {
        return KsFullScreenAdImpl(adInfo)
    }

    override fun createAdType400(adInfo: AdRequest): AdFlyweight2 {
        return RewardVideoAdHandler(adInfo)
    }

    override fun createAdType500(adInfo: AdRequest): AdFlyweight2 {
        return KsFeedAdImpl(adInfo)
    }

    override fun createAdType600(adInfo: AdRequest): AdFlyweight2 {
        return KsFeedAdImpl(adInfo)
    }

    override fun createAdType700(adInfo: AdRequest): AdFlyweight2 {
        return KsFullScreenAdImpl(adInfo)
    }

    override fun createSpareAd1(adInfo: AdRequest): AdFlyweight2 {
        return KsFeedAdImpl(adInfo)
    }

    /**
     * Constant 5 is returned for every instance of this loader.
     */
    override val adType: Int
        get() = 5

    override fun onLoad(context: Context) {
        // The SDK is initialized only when adKey is non-null and non-empty, and adKey serves as
        // the app id; without a key no init happens here.
        if(!adKey.isNullOrEmpty()){
            KsAdSDK.init(context, SdkConfig.Builder()
                .appId(adKey)
                .debug(SdkContext.instance.config.debug)
                .build())          //是否为开发模式，true打开调试日志
        }
    }

}
