/*
 * Loads one native unified ad and renders it through a view built from a custom render model.
 * Construction creates the loader from the app context, and load requests one item. onADLoaded
 * keeps the first item, registers this adapter for its events and reports success at once with the
 * price and gathered extras. Exposure and click events become reports, and both no-ad and ad
 * errors become load-error reports. showInternal needs loaded data; it builds a holder from the
 * model parsed out of DebugSettings.customModelJson and adds the rendered view. resume and destroy
 * are passed on to the data.
 */
package ObreZa

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.ShowableAd
import android.app.Activity
import android.view.ViewGroup
import app.base.SdkContext
import app.text.StringDecoder
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

class NativeUnifiedAdapter(adInfo:AdRequest) : BaseAdapter(adInfo), ShowableAd, NativeADUnifiedListener, NativeADEventListener {

    var unifiedAd: NativeUnifiedAD? = null
    var adData: NativeUnifiedADData? = null

    init {
        // The !! throws NullPointerException if the app context is not yet set.
        val context = SdkContext.appContext!!
        unifiedAd = NativeUnifiedAD(context, adInfo.platformAdId, this)
    }

    override fun load() {
        super.load()
        // Requests one item; only the first one in the result is used.
        unifiedAd?.loadData(1)
    }

    override fun showInternal(activity: Activity, holder: ViewGroup, callback: AdEventListener?) {
        // If parsing yields null, a null render model is handed to the factory.
        val governor = app.model.fromJson(DebugSettings.customModelJson)
        val renderModel = governor?.customModel
        // The !! throws NullPointerException if called before onADLoaded has stored data.
        val holderView = ads.nativead.NativeAdFactory.createAdHolder(renderModel, adData!!)
        // If there is no holder or no rendered view, the method returns without adding anything.
        val childView = holderView?.renderView(activity) ?: return
        holder.addView(childView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onActivityResume() {
        adData?.resume()
    }

    override fun destroy() {
        super.destroy()
        adData?.destroy()
        unifiedAd = null
    }

    override fun onADExposed() {
        reportExposure()
    }

    override fun onADLoaded(adDataList: MutableList<NativeUnifiedADData>?) {
        if(adDataList.isNullOrEmpty()) {
            handleLoadError(app.ads.error.ErrorCode9003())
        } else {
            adData = adDataList[0]
            // Registering this adapter routes the data's exposure, click, error and status events
            // to it.
            adData?.setNativeAdEventListener(this)
            // The price is ecpm times 100: an ecpm of 5 gives "500".
            reportSuccess(((adData?.ecpm ?: 0) * 100).toString(), com.b.w.core.detail.GatherEntry.gather(adData))
        }
    }

    override fun onNoAD(error: AdError?) {
        reportLoadError(error?.errorCode, error?.errorMsg)
    }

    override fun onADClicked() {
        reportClick()
    }

    /**
     * An error raised after loading takes the same load-error report path as onNoAD.
     */
    override fun onADError(error: AdError?) {
        reportLoadError(error?.errorCode, error?.errorMsg)
    }

    override fun onADStatusChanged() {

    }

}
