package ads.anythink

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.SplashAdContract
import app.ads.error.LoadTimeoutError
import app.base.SdkContext
import app.text.ObfuscatedStrings
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.b.w.core.detail.GatherEntry

class SplashAdAdapter(adInfo: AdRequest) : AdSourceStatusReporter(adInfo), SplashAdContract, ATSplashAdListener {
    private val splashAdLazy = lazy {
        // Falls back to the application context when no activity is available.
        val activity: Context = SdkContext.getConfig().activityProvider?.getCurrentActivity() ?: SdkContext.appContext!!
        ATSplashAd(activity, adInfo.platformAdId, this, 30000, "")
    }

    private val splashAd: ATSplashAd by splashAdLazy


    override fun load() {
        super.load()
        splashAd.setAdSourceStatusListener(statusListener)
        val localExtras = hashMapOf<String, Any>(
            ObfuscatedStrings.decode("", "") to (if (adInfo.adWidth == 0) SdkContext.screenWidth else adInfo.adWidth),
            ObfuscatedStrings.decode("", "") to (if (adInfo.adHeight == 0) SdkContext.screenHeight else adInfo.adHeight)
        )
        splashAd.setLocalExtra(localExtras)
        splashAd.loadAd()
    }

    override fun getPriceValue(): Int {
        val atTopAdInfo = splashAd.checkAdStatus()?.getATTopAdInfo()
        return getEcpmValue(atTopAdInfo).toInt()
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, callback: AdEventListener?) {
        splashAd.show(activity, parentView)
    }

    override fun onAdClick(p0: ATAdInfo) {
        reportPlacementInfo(p0, GatherEntry.getRequestId(splashAd))
    }

    override fun onAdDismiss(entity: ATAdInfo?, atSplashAdExtraInfo: ATSplashAdExtraInfo?) {
        reportClosed()
    }

    override fun onAdLoadTimeout() {
        handleLoadError(LoadTimeoutError())
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        if (!isTimeout) {
            val atTopAdInfo = splashAd.checkAdStatus()?.getATTopAdInfo()
            onAdSourceReport(
                atTopAdInfo,
                GatherEntry.gather(splashAd),
                GatherEntry.getRequestId(splashAd)
            )
        }
    }

    override fun onAdShow(p0: ATAdInfo) {
        reportPlacementFailure(p0, GatherEntry.getRequestId(splashAd))
    }

    override fun onNoAdError(error: AdError) {
        reportLoadError(error.code.toIntOrNull() ?: 0, error.desc)
    }

}
