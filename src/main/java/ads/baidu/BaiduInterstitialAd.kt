package ads.baidu

import ad.flyweight.AdDisplayable
import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import android.app.Activity
import android.view.ViewGroup
import app.ads.error.ErrorCode7005
import app.base.SdkContext
import app.text.StringDecoder
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener

class BaiduInterstitialAd(adInfo: AdRequest) : AdAdapterBase(adInfo), AdDisplayable, ExpressInterstitialListener {

    @JvmField
    val interstitialAdLazy = lazy {
        ExpressInterstitialAd(SdkContext.getAppContext()!!, adInfo.platformAdId)
    }

    override fun load() {
        super.load()
        interstitialAd.setLoadListener(this)
        interstitialAd.load()
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup,
                      flyweightShowCallback: AdEventListener?) {
        interstitialAd.show(activity)
    }

    val interstitialAd by interstitialAdLazy

    override fun close() {
        statsReporter.activity?.finish()
    }

    override fun onNoAd(p0: Int, p1: String?) {
        reportLoadError(p0, p1)
    }

    override fun onADExposed() {
        var ecpm = interstitialAd.ecpmLevel
        reportExposure(if (ecpm.isNullOrEmpty()) StringDecoder.decode("", "") else ((interstitialAd.ecpmLevel?.toFloat() ?: 0F) * 100).toString())
    }

    override fun onAdClick() {
        var ecpm = interstitialAd.ecpmLevel
        reportClick(if (ecpm.isNullOrEmpty()) StringDecoder.decode("", "") else ((interstitialAd.ecpmLevel?.toFloat() ?: 0F) * 100).toString())
    }

    override fun onAdClose() {
        reportClosed()
    }

    override fun onAdCacheSuccess() {
    }

    override fun onAdCacheFailed() {
    }

    override fun onAdFailed(p0: Int, p1: String?) {
        reportLoadError(p0, p1)
    }

    override fun onADLoaded() {
        val ecpm = interstitialAd.ecpmLevel
        reportPriceSuccess(((ecpm?.toFloat() ?: 0F) * 100).toString())
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }

    override fun onLpClosed() {
    }

    override fun onADExposureFailed() {
        reportRenderFailure(ErrorCode7005())
    }
}
