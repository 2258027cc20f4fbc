package ads.baidu

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.FullScreenShowableAd
import android.app.Activity
import android.view.ViewGroup
import app.base.SdkContext
import app.text.StringDecoder
import com.baidu.mobads.sdk.api.FullScreenVideoAd

class BaiduFullScreenVideoAd(adInfo: AdRequest) : AdAdapterBase(adInfo),
    FullScreenShowableAd,
    FullScreenVideoAd.FullScreenVideoAdListener {

    @JvmField
    val fullScreenAdLazy = lazy {
        FullScreenVideoAd(SdkContext.getAppContext()!!, adInfo.platformAdId, this)
    }

    override fun load() {
        super.load()
        fullScreenAd.load()
    }

    override fun showInternal(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        fullScreenAd.show()
    }

    val fullScreenAd by fullScreenAdLazy

    override fun onAdShow() {
        val ecpm = fullScreenAd.ecpmLevel
        reportExposure(if (ecpm.isNullOrEmpty()) StringDecoder.decode("", "") else ((fullScreenAd.ecpmLevel?.toFloat() ?: 0F) * 100).toString())
    }

    override fun onAdClick() {
        val ecpm = fullScreenAd.ecpmLevel
        reportClick(if (ecpm.isNullOrEmpty()) StringDecoder.decode("", "") else ((fullScreenAd.ecpmLevel?.toFloat() ?: 0F) * 100).toString())
    }

    override fun onAdClose(p0: Float) {
        reportClosed()
    }

    override fun onAdFailed(p0: String?) {
        reportLoadError(-1, p0)
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }

    override fun playCompletion() {
    }

    override fun onAdSkip(p0: Float) {
    }

    override fun onAdLoaded() {
        val ecpm = fullScreenAd.ecpmLevel
        reportPriceSuccess(((ecpm?.toFloat() ?: 0F) * 100).toString())
    }
}
