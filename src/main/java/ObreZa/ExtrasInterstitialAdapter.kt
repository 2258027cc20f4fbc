/*
 * Wraps an SDK unified interstitial ad as a BaseAdapter that loads and shows it in windowed rather
 * than full-screen mode. The SDK's callbacks are passed on to the base class's load-error, price,
 * exposure, click and close reports. At construction the object registers itself as both the ad
 * listener and the media listener, so any later load() reaches it. Ad data gathered in onADReceive
 * is kept in extras and attached to the price report in onRenderSuccess, so those two callbacks
 * share that field.
 */
package ObreZa

import ad.flyweight.AdDisplayable
import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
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

class ExtrasInterstitialAdapter(adInfo: AdRequest) : BaseAdapter(adInfo), AdDisplayable,
    UnifiedInterstitialADListener,
    UnifiedInterstitialMediaListener {

    /**
     * Set to null by destroy(); the exposure and click callbacks check it, so events arriving
     * after destruction report nothing.
     */
    var interstitialAd: UnifiedInterstitialAD? = null
    /**
     * Written by onADReceive and read by onRenderSuccess; it is still null if rendering is
     * reported before the ad is received.
     */
    var extras: Map<*, *>? = null

    init {
        // Read once at construction; a missing config passes a null activity straight to the SDK
        // constructor.
        val activity = SdkContext.getInstance().defaultConfig?.currentActivity
        val ad = UnifiedInterstitialAD(activity, adInfo.platformAdId, this)
        ad.setMediaListener(this)
        interstitialAd = ad
    }

    override fun load() {
        super.load()
        // Autoplay policy 1 with sound on for both the ad and its detail page; it is applied
        // before loadAD so the request uses it.
        val option = VideoOption.Builder()
            .setAutoPlayPolicy(1)
            .setAutoPlayMuted(false)
            .setDetailPageMuted(false).build()
        interstitialAd?.setVideoOption(option)
        interstitialAd?.loadAD()
    }

    override fun showInternal(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        interstitialAd?.show(activity)
    }

    override fun close() {
        interstitialAd?.close()
    }

    override fun destroy() {
        super.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun onADReceive() {
        extras = GatherEntry.gather(interstitialAd)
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
        // The price string is ecpm times 100, so ecpm 35 gives "3500", and a destroyed ad gives
        // "0".
        reportPriceSuccess(
            ((interstitialAd?.ecpm ?: 0) * 100).toString(),
            extras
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
        handleLoadError(ErrorCode7005())
    }

    override fun onVideoPageOpen() {
    }

    override fun onVideoPageClose() {
    }
}
