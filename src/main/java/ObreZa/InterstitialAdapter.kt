/*
 * Wraps the same SDK interstitial ad as a BaseAdapter, but loads and shows it in full-screen mode.
 * Construction creates the ad with the current activity and registers this object for ad and media
 * callbacks. load() then sets unmuted video options and requests the full-screen ad. Only the
 * no-ad, render success, render failure, exposure, click and close callbacks reach the base class.
 * Ad data is gathered at render success and sent together with the price.
 */
package ObreZa

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.FullScreenShowableAd
import android.app.Activity
import android.view.ViewGroup
import app.ads.error.ErrorCode7005
import app.base.SdkContext
import app.text.ObfuscatedStrings
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError

class InterstitialAdapter(adInfo: AdRequest) : BaseAdapter(adInfo), FullScreenShowableAd,
    UnifiedInterstitialADListener,
    UnifiedInterstitialMediaListener {

    var interstitialAd: UnifiedInterstitialAD? = null

    init {
        val activity = SdkContext.getInstance().defaultConfig?.currentActivity
        val ad = UnifiedInterstitialAD(activity, adInfo.platformAdId, this)
        ad.setMediaListener(this)
        interstitialAd = ad
    }

    override fun load() {
        super.load()
        val option = VideoOption.Builder()
            .setAutoPlayPolicy(1)
            .setAutoPlayMuted(false)
            .setDetailPageMuted(false).build()
        interstitialAd?.setVideoOption(option)
        interstitialAd?.loadFullScreenAD()
    }

    override fun showInternal(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        interstitialAd?.showFullScreenAD(activity)
    }

    override fun destroy() {
        super.destroy()
        // The SDK object is destroyed before the reference is cleared, and the null checks in
        // onADExposure and onADClicked then drop any later events.
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun onADReceive() {
    }

    override fun onVideoCached() {
    }

    override fun onNoAD(p0: AdError?) {
        reportLoadError(p0?.errorCode, p0?.errorMsg)
    }

    override fun onADOpened() {
    }

    override fun onADExposure() {
        interstitialAd?.let {
            reportExposure()
        }
    }

    override fun onADClicked() {
        interstitialAd?.let {
            reportClicked()
        }
    }

    override fun onADLeftApplication() {
    }

    override fun onADClosed() {
        reportClosed()
    }

    override fun onVideoInit() {
    }

    override fun onRenderSuccess() {
        // For example, ecpm 12 becomes "1200" and a null ad becomes "0"; gather is passed the
        // current reference even when it is null.
        reportPriceSuccess(
            ((interstitialAd?.ecpm ?: 0) * 100).toString(),
            GatherEntry.gather(interstitialAd)
        )
    }

    override fun onVideoLoading() {
    }

    override fun onVideoReady(videoDuration: Long) {
    }

    override fun onVideoStart() {
    }

    override fun onVideoPause() {
    }

    override fun onVideoComplete() {
    }

    override fun onVideoError(error: AdError) {
    }

    override fun onRenderFail() {
        // A render failure is reported through the load-error path with a fixed error code, not
        // through a render-failure report.
        handleLoadError(ErrorCode7005())
    }

    override fun onVideoPageOpen() {
    }

    override fun onVideoPageClose() {
    }
}
