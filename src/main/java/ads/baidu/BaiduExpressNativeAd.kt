package ads.baidu

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.ShowableAd
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.error.ErrorCode7003
import app.base.SdkContext
import app.text.StringDecoder
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters

/**
 * 百度信息流模板广告
 */
class BaiduExpressNativeAd(adInfo: AdRequest) : AdAdapterBase(adInfo),
    ShowableAd, BaiduNativeManager.ExpressAdListener, ExpressResponse.ExpressInteractionListener{

    @JvmField
    var expressResponse: ExpressResponse? = null

    @JvmField
    val managerLazy = lazy {
        BaiduNativeManager(
            SdkContext.getAppContext()!!,
            adInfo.platformAdId
        )
    }

    override fun load() {
        super.load()
        val parameters = RequestParameters.Builder().downloadAppConfirmPolicy(2).build()
        nativeManager.loadExpressAd(parameters, this)
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup,
                      flyweightShowCallback: AdEventListener?) {
        val adView = expressResponse?.expressAdView ?: return
        if (adView?.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        parentView.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    val nativeManager by managerLazy

    override fun onNoAd(p0: Int, p1: String?, p2: ExpressResponse?) {
        handleLoadError(ErrorCode7003())
    }

    override fun onNativeLoad(responses: MutableList<ExpressResponse>?) {
        if (!responses.isNullOrEmpty()) {
            expressResponse = responses.first()
            val ecpm = (expressResponse?.ecpmLevel?.toFloat() ?: 0F) * 100
            reportPriceSuccess(ecpm.toString())
            expressResponse!!.setInteractionListener(this)
            expressResponse!!.render()
        } else {
            handleLoadError(ErrorCode7003())
        }
    }

    override fun onNativeFail(p0: Int, p1: String?, p2: ExpressResponse?) {
        reportLoadError(p0, p1)
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }

    override fun onAdExposed() {
        val ecpm = expressResponse?.ecpmLevel
        reportExposure(if (ecpm.isNullOrEmpty()) StringDecoder.decode("", "") else ((expressResponse?.ecpmLevel?.toFloat() ?: 0F) * 100).toString())
    }

    override fun onAdUnionClick() {

    }

    override fun onAdClick() {
        val ecpm = expressResponse?.ecpmLevel
        reportClick(if (ecpm.isNullOrEmpty()) StringDecoder.decode("", "") else ((expressResponse?.ecpmLevel?.toFloat() ?: 0F) * 100).toString())
    }

    override fun onLpClosed() {

    }

    override fun onAdRenderSuccess(p0: View?, p1: Float, p2: Float) {
    }

    override fun onAdRenderFail(p0: View?, p1: String?, p2: Int) {
        reportRenderFailureCode(p2, p1)
    }
}
