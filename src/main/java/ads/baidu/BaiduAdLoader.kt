/*
 * Builds the Baidu SDK config from adKey on load and supplies a Baidu ad class for each create
 * hook of the base loader; createAdType500, createAdType600 and createSpareAd1 all return
 * BaiduExpressNativeAd.
 */
package ads.baidu

import ad.flyweight.AdFlyweight2
import ad.flyweight.AdLoaderBase
import ad.flyweight.AdRequest
import android.content.Context
import com.baidu.mobads.sdk.api.BDAdConfig

/**
 * 百度广告加载器
 */
class BaiduAdLoader : AdLoaderBase() {
    override val adType: Int
        get() = 3

    override fun onLoad(context: Context) {
        // A null or empty adKey returns before the SDK config is built or init is called.
        if (adKey.isNullOrEmpty()) return
        BDAdConfig.Builder().setAppsid(adKey).build(context).init()
    }

    override fun createAdType100(adInfo: AdRequest): AdFlyweight2 = BaiduSplashAd(adInfo)

    override fun createAdType200(adInfo: AdRequest): AdFlyweight2 = BaiduInterstitialAd(adInfo)

    override fun createAdType300(adInfo: AdRequest): AdFlyweight2 = BaiduFullScreenVideoAd(adInfo)

    override fun createAdType400(adInfo: AdRequest): AdFlyweight2 = BaiduRewardVideoAd(adInfo)

    override fun createAdType500(adInfo: AdRequest): AdFlyweight2 = BaiduExpressNativeAd(adInfo)

    override fun createAdType600(adInfo: AdRequest): AdFlyweight2 = BaiduExpressNativeAd(adInfo)

    override fun createSpareAd1(adInfo: AdRequest): AdFlyweight2 = BaiduExpressNativeAd(adInfo)
}
