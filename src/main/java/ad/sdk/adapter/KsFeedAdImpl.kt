/*
 * Loads a single feed ad through the Ks load manager and places its view into a host container.
 * load() requests with the lazily built scene, limited to one ad. onFeedAdLoad keeps the first
 * result in feedAd, registers this object for its interaction callbacks and reports the price, and
 * showInternal later adds that ad's view. Shows, clicks and dislikes are reported back through the
 * base class.
 */
package ad.sdk.adapter

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.ShowableAd
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.error.ErrorCode9003
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene

class KsFeedAdImpl(adInfo: AdRequest) : AbstractKsAd(adInfo), ShowableAd, KsLoadManager.FeedAdListener, KsFeedAd.AdInteractionListener {

    override fun load() {
        super.load()
        // If getLoadManager returns null, no request is made, so no load callback follows.
        KsAdSDK.getLoadManager()?.apply {
            loadConfigFeedAd(scene, this@KsFeedAdImpl)
        }
    }
    
    override fun configureScene(builder: KsScene.Builder): KsScene.Builder {
        return builder.adNum(1)
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, eventListener: AdEventListener?) {
        // If feedAd is null or yields no view, ksAdView is null and nothing is added.
        var ksAdView: View? = feedAd?.getFeedView(activity)
        if (ksAdView == null) return
        // A view that is already attached elsewhere is detached first, because addView throws for
        // a view that still has a parent.
        if (ksAdView?.parent != null) {
            val parent = ksAdView.parent as ViewGroup
            parent.removeView(ksAdView)
        }
        parentView.addView(ksAdView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    var feedAd: KsFeedAd? = null

    override fun onAdClicked() {
        // eCPM is multiplied by 100 before formatting, so 12 becomes "1200"; a missing ad gives
        // "0".
        reportClick(formatEcpm((feedAd?.getECPM() ?: 0) * 100))
    }

    override fun onAdShow() {
        reportShow(formatEcpm((feedAd?.getECPM() ?: 0) * 100))
    }

    override fun onDislikeClicked() {
        reportClosed()
    }

    override fun onDownloadTipsDialogDismiss() {
    }

    override fun onDownloadTipsDialogShow() {
    }

    override fun onError(error: Int, msg: String?) {
        reportLoadError(error, msg)
    }

    override fun onFeedAdLoad(adResultDatas: MutableList<KsFeedAd>?) {
        if(adResultDatas.isNullOrEmpty()) handleLoadError(ErrorCode9003())
        else {
            for(ad in adResultDatas){
                feedAd = ad
                feedAd?.setAdInteractionListener(this)
                break
            }
            reportPriceSuccess(formatEcpm((feedAd?.getECPM() ?: 0) * 100))
        }
    }


}
