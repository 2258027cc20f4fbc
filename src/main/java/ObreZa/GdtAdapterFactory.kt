/*
 * Connects this ad source to the loader base. It reports a fixed ad type, initializes the platform
 * SDK in onLoad, and maps each numbered ad type to a new adapter built for the given request.
 * Types 300 and 350 share the interstitial adapter. Type 200 uses ExtrasInterstitialAdapter
 * through its imported alias. The spare slot yields the native unified adapter.
 */
package ObreZa

import ad.flyweight.AdFlyweight2
import ad.flyweight.AdLoaderBase
import ad.flyweight.AdRequest
import android.content.Context
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import ObreZa.ExtrasInterstitialAdapter as ExpressInterstitialAdapter

class GdtAdapterFactory : AdLoaderBase() {
    /**
     * Returns the same id, 2, on every read.
     */
    override val adType: Int get() {
        return 2;
    }

    override fun onLoad(context: Context) {
        // A null or empty key skips both the SDK init and the personalization setting.
        if (!getAdKey().isNullOrEmpty()) {
            GDTAdSdk.init(context, getAdKey())
            //个性化广告
            GlobalSetting.setPersonalizedState(1);
        }
    }

    override fun createAdType600(adInfo: AdRequest): AdFlyweight2 {
        return BannerAdapter(adInfo)
    }

    override fun createAdType500(adInfo: AdRequest): AdFlyweight2 {
        return NativeExpressAdapter(adInfo)
    }

    override fun createSpareAd1(adInfo: AdRequest): AdFlyweight2 {
        return NativeUnifiedAdapter(adInfo)
    }

    override fun createAdType300(adInfo: AdRequest): AdFlyweight2 {
        return InterstitialAdapter(adInfo)
    }

    /**
     * This type gets the same adapter class as type 300.
     */
    override fun createAdType350(adInfo: AdRequest): AdFlyweight2 {
        return InterstitialAdapter(adInfo)
    }

    /**
     * This name is the import alias for ExtrasInterstitialAdapter.
     */
    override fun createAdType200(adInfo: AdRequest): AdFlyweight2 {
        return ExpressInterstitialAdapter(adInfo)
    }

    override fun createAdType400(adInfo: AdRequest): AdFlyweight2 {
        return RewardVideoAdapter(adInfo)
    }

    override fun createAdType100(adInfo: AdRequest): AdFlyweight2 {
        return SplashAdapter(adInfo)
    }
}
