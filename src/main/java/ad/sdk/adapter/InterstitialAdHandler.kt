/*
 * Wraps a KsAdSDK interstitial ad behind the app's AdDisplayable contract. load asks the SDK load
 * manager for an ad for the inherited scene, with this object as listener. onInterstitialAdLoad
 * keeps the first ad returned, registers this object for that ad's interaction events and reports
 * success. showInternal and close both act on the stored ad, so they do nothing until a load has
 * succeeded, and the ad's click, show and close events go to the inherited report methods.
 */
package ad.sdk.adapter

import ad.flyweight.AdDisplayable
import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import app.ads.error.ErrorCode9003 as NoAdLoadedError
import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsVideoPlayConfig

class InterstitialAdHandler(adInfo: AdRequest) :
    AbstractKsAd(adInfo),
    AdDisplayable,
    KsLoadManager.InterstitialAdListener,
    KsInterstitialAd.AdInteractionListener {

    @JvmField
    var interstitialAd: KsInterstitialAd? = null

    override fun load() {
        super.load()
        // If the SDK returns no load manager, no request is made and no load callback follows.
        KsAdSDK.getLoadManager()?.loadInterstitialAd(scene, this)
    }

    override fun showInternal(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        val videoPlayConfig = KsVideoPlayConfig.Builder().build()
        interstitialAd?.showInterstitialAd(activity, videoPlayConfig)
    }

    override fun close() {
        interstitialAd?.let {
            // Find the first Dialog held by the ad through reflection and dismiss it.
            val dialog = getDeclaredFields(it)
                .asSequence()
                .mapNotNull { field ->
                    field.isAccessible = true
                    // If reading a field throws, the error is logged and the field is treated as
                    // null, so one unreadable field does not stop the search.
                    try {
                        field.get(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                .filterIsInstance<Dialog>()
                .firstOrNull()
            dialog?.dismiss()
        }
    }

    override fun onInterstitialAdLoad(p0: MutableList<KsInterstitialAd>?) {
        if (p0.isNullOrEmpty()) {
            handleLoadError(NoAdLoadedError())
            return
        }
        // The return inside forEach leaves the whole method after the first element, so from a
        // list of three ads only the first is kept and success is reported once.
        p0.forEach { ad ->
            this.interstitialAd = ad
            this.interstitialAd?.setAdInteractionListener(this)
            // The ad's ecpm is multiplied by 100 before formatting, e.g. 12 becomes 1200, and
            // falls back to 0 when no ad is stored.
            reportLoadSuccess(formatEcpm((interstitialAd?.ecpm ?: 0) * 100))
            return
        }
    }

    override fun onError(p0: Int, p1: String?) {
        reportLoadError(p0, p1)
    }

    override fun onRequestResult(p0: Int) {
    }

    override fun onAdClicked() {
        reportClick(formatEcpm((interstitialAd?.ecpm ?: 0) * 100))
    }

    override fun onAdShow() {
        reportShow(formatEcpm((interstitialAd?.ecpm ?: 0) * 100))
    }

    override fun onAdClosed() {
        reportClosed()
    }

    override fun onPageDismiss() {
    }

    override fun onVideoPlayError(p0: Int, p1: Int) {
    }

    override fun onVideoPlayEnd() {
    }

    override fun onVideoPlayStart() {
    }

    override fun onSkippedAd() {
    }
}
