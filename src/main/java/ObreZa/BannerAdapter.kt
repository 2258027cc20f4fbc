/*
 * Wraps one platform banner view as an ad flyweight. The view is built at construction from the
 * current activity and the platform ad id, and this adapter is its listener. load asks the view
 * for an ad, and the view's callbacks turn into success, exposure, click, close and error reports.
 * showInternal moves that single view into the caller's holder. destroy releases the view and
 * clears the field, so later exposure or click callbacks report nothing.
 */
package ObreZa

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import flyweight.ApiRequest
import android.app.Activity
import android.view.ViewGroup
import app.base.SdkContext
import app.text.StringDecoder
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

class BannerAdapter(adInfo: AdRequest) : BaseAdapter(adInfo), ApiRequest, UnifiedBannerADListener {

    var bannerView:UnifiedBannerView? = null

    init {
        // The activity can be null when no provider or no current activity exists, and it is
        // passed to the view as it is.
        var activity: Activity? = SdkContext.getInstance().activityProvider?.getCurrentActivity()
        bannerView = UnifiedBannerView(activity, adInfo.platformAdId, this)
    }


    override fun load() {
        super.load()
        bannerView?.loadAD()
    }

    override fun showInternal(activity: Activity, holder: ViewGroup, callback: AdEventListener?) {
        // An Android view may have only one parent, and addView throws IllegalStateException
        // otherwise, so the view is first detached from any earlier holder.
        if (bannerView?.getParent() != null) {
            (bannerView?.getParent() as ViewGroup)?.removeView(bannerView)
        }
        holder?.addView(bannerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun destroy() {
        super.destroy()
        bannerView?.destroy()
        bannerView = null
    }

    override fun onADReceive() {
        // The price is ecpm times 100 as a string: an ecpm of 15 gives "1500", and a null view
        // gives "0".
        reportSuccess(((bannerView?.ecpm ?: 0) * 100).toString(), com.b.w.core.detail.GatherEntry.gather(bannerView))
    }


    override fun onADExposure() {
        // Exposure is reported only while the view still exists, which is not the case after
        // destroy.
        bannerView?.let {
            reportExposure()
        }
    }

    override fun onADClosed() {
        reportClosed()
    }

    override fun onNoAD(error: AdError?) {
        reportLoadError(error?.errorCode, error?.errorMsg)
    }

    override fun onADLeftApplication() {

    }

    override fun onADClicked() {
        bannerView?.let {
            reportClick()
        }
    }
}
