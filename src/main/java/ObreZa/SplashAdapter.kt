/*
 * Adapts the SDK splash ad to BaseAdapter: load() fetches the ad without displaying it, and
 * showInternal later shows it inside the supplied parent view. The display duration comes from
 * JSON config in the request's extra data. The callbacks become price, exposure, click, close and
 * error reports.
 */
package ObreZa

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.SplashAdContract
import android.app.Activity
import android.view.ViewGroup
import app.base.SdkContext
import app.model.PlatformAdConfig
import app.model.PlatformAdConfigJson
import app.text.ObfuscatedStrings
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class SplashAdapter(adInfo: AdRequest) : BaseAdapter(adInfo), SplashAdContract,
    SplashADListener {

    /**
     * Parsed once at construction; it is null when the extra data yields no config.
     */
    val splashConfig: PlatformAdConfig? =
        PlatformAdConfigJson.fromJson(adInfo.extra)

    var splashAd: SplashAD? = null

    init {
        // The duration falls back to 5000 when the config or its duration is missing.
        splashAd =
            SplashAD(
                SdkContext.appContext!!,
                adInfo.platformAdId,
                this,
                splashConfig?.duration ?: 5000
            )
    }

    override fun load() {
        super.load()
        splashAd?.fetchAdOnly()
    }

    override fun showInternal(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        splashAd?.showAd(parentView)
    }

    override fun destroy() {
        super.destroy()
        splashAd = null
    }

    override fun onADClicked() {
        splashAd?.let {
            reportClicked()
        }
    }

    override fun onADPresent() {
        splashAd?.let {
            reportExposure()
        }
    }

    /**
     * Closing is reported here on a zero tick, and onADDismissed reports closing as well.
     */
    override fun onADTick(p0: Long) {
        // countdown reached zero
        if (p0 == 0.toLong()) {
            reportClosed()
        }
    }

    override fun onNoAD(p0: AdError?) {
        // When the inherited state equals 3 the failure goes to the render-failure report; any
        // other state goes to the load-error report.
        when (state) {
            3 -> reportRenderFailureCode(p0?.errorCode, p0?.errorMsg)
            else -> reportLoadError(p0?.errorCode, p0?.errorMsg)
        }
    }

    override fun onADDismissed() {
        reportClosed()
    }

    override fun onADExposure() {
    }

    override fun onADLoaded(p0: Long) {
        reportPriceSuccess(
            ((splashAd?.ecpm ?: 0) * 100).toString()
        )
        //获取广告数据
        GatherEntry.gather(splashAd)
    }
}
