/*
 * Loads a full-screen video ad through the Ks load manager and plays it in its own screen. load()
 * requests with the unmodified scene. onFullScreenVideoAdLoad keeps the first ad, registers this
 * object for playback callbacks and reports its price. showInternal then plays the ad with a
 * default play config and ignores parentView; playback start, clicks and page dismissal are
 * reported through the base class.
 */
package ad.sdk.adapter

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.FullScreenShowableAd
import app.ads.error.ErrorCode9003
import app.text.StringDecoder
import android.app.Activity
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsVideoPlayConfig

class KsFullScreenAdImpl(adInfo: AdRequest) : AbstractKsAd(adInfo), FullScreenShowableAd, KsLoadManager.FullScreenVideoAdListener, KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun load() {
        super.load()
        KsAdSDK.getLoadManager()?.apply {
            loadFullScreenVideoAd(scene, this@KsFullScreenAdImpl)
        }
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, eventListener: AdEventListener?) {
        val config = KsVideoPlayConfig.Builder().build()
        // Nothing happens if no ad has loaded yet, since fullScreenAd is still null.
        fullScreenAd?.showFullScreenVideoAd(activity, config)
    }

    var fullScreenAd: KsFullScreenVideoAd? = null

    override fun onAdClicked() {
        reportClick(formatEcpm((fullScreenAd?.getECPM() ?: 0) * 100))
    }

    override fun onError(code: Int, msg: String?) {
        reportLoadError(code, msg)
    }

    override fun onFullScreenVideoAdLoad(adResultDatas: MutableList<KsFullScreenVideoAd>?) {
        // A null or empty result list is reported as ErrorCode9003 instead of a price.
        if(adResultDatas.isNullOrEmpty()) handleLoadError(ErrorCode9003())
        else{
            for(ad in adResultDatas){
                fullScreenAd = ad
                fullScreenAd?.setFullScreenVideoAdInteractionListener(this)
                break
            }
            reportPriceSuccess(formatEcpm((fullScreenAd?.getECPM() ?: 0) * 100))
        }
    }

    override fun onFullScreenVideoResult(data: MutableList<KsFullScreenVideoAd>?) {
    }

    override fun onPageDismiss() {
        reportClosed()
    }

    override fun onSkippedVideo() {
    }

    override fun onVideoPlayEnd() {
    }

    override fun onVideoPlayError(code: Int, msg: Int) {
    }

    override fun onVideoPlayStart() {
        // The show is counted when video playback starts, with eCPM scaled by 100 as in the click
        // report.
        reportShow(formatEcpm((fullScreenAd?.getECPM() ?: 0) * 100))
    }
}
