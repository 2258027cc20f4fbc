/*
 * Wraps a KsAdSDK splash screen ad behind the app's SplashAdContract. load requests the ad for the
 * inherited scene. onSplashScreenAdLoad stores the ad and reports success, and showInternal then
 * places the ad's view inside the caller's container. Show start, clicks and show errors are
 * reported, and both the end of the show and a skip report the ad as closed.
 */
package ad.sdk.adapter

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.SplashAdContract
import android.app.Activity
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd

class SplashAdHandler(adInfo: AdRequest) :
    AbstractKsAd(adInfo),
    SplashAdContract,
    KsLoadManager.SplashScreenAdListener,
    KsSplashScreenAd.SplashScreenAdInteractionListener {

    @JvmField
    var splashAd: KsSplashScreenAd? = null

    override fun load() {
        super.load()
        KsAdSDK.getLoadManager()?.loadSplashScreenAd(scene, this)
    }

    override fun showInternal(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        // Returns without adding anything when no ad is stored or the ad returns no view.
        val view = splashAd?.getView(activity, this) ?: return
        // The view is removed from any earlier parent first because addView throws if the child
        // already has one.
        view?.parent?.let {
            (it as ViewGroup).removeView(view)
        }
        parentView.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onSplashScreenAdLoad(p0: KsSplashScreenAd?) {
        splashAd = p0
        // The reported ecpm falls back to 0 when the SDK passed a null ad.
        reportLoadSuccess(formatEcpm((splashAd?.ecpm ?: 0) * 100))
    }

    override fun onError(p0: Int, p1: String?) {
        reportLoadError(p0, p1)
    }

    override fun onDownloadTipsDialogShow() {
    }

    override fun onDownloadTipsDialogDismiss() {
    }

    override fun onDownloadTipsDialogCancel() {
    }

    override fun onAdClicked() {
        reportClick(formatEcpm((splashAd?.ecpm ?: 0) * 100))
    }

    override fun onAdShowError(p0: Int, p1: String?) {
        reportRenderFailureCode(p0, p1)
    }

    override fun onAdShowStart() {
        reportShow(formatEcpm((splashAd?.ecpm ?: 0) * 100))
    }

    override fun onAdShowEnd() {
        reportClosed()
    }

    override fun onRequestResult(p0: Int) {
    }

    override fun onSkippedAd() {
        reportClosed()
    }
}
