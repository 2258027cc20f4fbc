/*
 * Loads one native express ad, renders it and places it in a holder. Construction builds the
 * request from the app context with a full-width, content-height size and a muted-autoplay video
 * option. When onADLoaded arrives, the first view is kept, rendering starts and extras are
 * gathered from that view. Success is reported only in onRenderSuccess, with the rendered view's
 * price and those extras. An empty list and a render failure both go to handleLoadError. The other
 * listener callbacks map to exposure, click and close reports.
 */
package ObreZa

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.ShowableAd
import android.app.Activity
import android.view.ViewGroup
import app.base.SdkContext
import app.text.StringDecoder
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError

class NativeExpressAdapter(adInfo:AdRequest) : BaseAdapter(adInfo), ShowableAd, NativeExpressAD.NativeExpressADListener {

    var expressAd:NativeExpressAD? = null;
    var expressView:NativeExpressADView? = null
    /**
     * Set in onADLoaded before rendering finishes, and passed along with the success report.
     */
    var extras: Map<*, *>? = null

    init {
        // The !! throws NullPointerException if the app context is not yet set, so the SDK context
        // must be ready before construction.
        var context = SdkContext.appContext!!

        var adSize = ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        expressAd = NativeExpressAD(context, adSize, adInfo.platformAdId, this)
        // The policy number is passed as it is; the builder also mutes autoplay.
        expressAd!!.setVideoOption(
                VideoOption.Builder().setAutoPlayPolicy(1).setAutoPlayMuted(true).build())
    }

    override fun load() {
        super.load()
        // Asks for a single ad, which matches onADLoaded using only the first element.
        expressAd?.loadAD(1)
    }

    override fun showInternal(activity: Activity, holder: ViewGroup, callback: AdEventListener?) {
        // Nothing is shown until onADLoaded has stored a view.
        if (expressView == null) return
        // Detaches the view from any previous parent, since an Android view can have only one.
        if (expressView?.getParent()!= null) {
            (expressView?.getParent() as ViewGroup).removeView(expressView)
        }
        holder.addView(expressView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun destroy() {
        super.destroy()
        expressAd = null;
    }

    override fun onADExposure(p0: NativeExpressADView?) {
        reportExposure()
    }

    override fun onADClicked(p0: NativeExpressADView?) {
        reportClick()
    }

    override fun onADLeftApplication(p0: NativeExpressADView?) {

    }

    override fun onADClosed(p0: NativeExpressADView?) {
        reportClosed()
    }

    override fun onRenderSuccess(adView: NativeExpressADView?) {
        // The price is ecpm times 100: an ecpm of 8 gives "800", and a null view gives "0".
        reportSuccess(((adView?.ecpm ?: 0) * 100).toString(), extras)
    }

    override fun onNoAD(error: AdError?) {
        reportLoadError(error?.errorCode, error?.errorMsg)
    }

    override fun onADLoaded(p0: MutableList<NativeExpressADView>?) {
        // A null list and an empty list are both treated as a load failure with ErrorCode9003.
        if(p0.isNullOrEmpty()) {
            handleLoadError(app.ads.error.ErrorCode9003())
        } else {
            //获取返回的广告list
            expressView = p0?.get(0)
            // The result of rendering arrives later through onRenderSuccess or onRenderFail.
            expressView?.render()
            extras = com.b.w.core.detail.GatherEntry.gather(expressView)
        }

    }

    override fun onRenderFail(p0: NativeExpressADView?) {
        // A render failure becomes a load error with ErrorCode7005.
        handleLoadError(app.ads.error.ErrorCode7005())
    }

}
