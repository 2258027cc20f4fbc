package ads.banner

import ad.flyweight.AdRequest
import app.base.toDoubleOrZero
import app.text.StringDecoder
import android.app.Activity
import android.view.ViewGroup
import com.b.w.core.detail.GatherEntry
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import java.text.DecimalFormat
import java.text.NumberFormat

class FullScreenVideoAdapter(
    adInfo: AdRequest
) : BaseMediationAdapter(
    adInfo = adInfo),
    ad.flyweight.FullScreenShowableAd,
    TTAdNative.FullScreenVideoAdListener,
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    private var videoAd: TTFullScreenVideoAd? = null

    override fun showInternal(activity: Activity, root: ViewGroup, flyweightShowCallback: ad.flyweight.AdEventListener?) {
        videoAd?.setFullScreenVideoAdInteractionListener(this)
        videoAd?.showFullScreenVideoAd(activity)
    }
    override fun getAdSlot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(adInfo.platformAdId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
    }

    override fun loadAd() {
        adNative.loadFullScreenVideoAd(getAdSlot(), this)
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {

    }

    @Deprecated("Deprecated in Java")
    override fun onFullScreenVideoCached() {

    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
        videoAd = ad
        reportCached(GatherEntry.gatherTTValue(ad), GatherEntry.gather(ad))
    }

    override fun onError(code: Int, message: String) {
        handleError(code, message)
    }

    override fun onAdShow() {
        if(videoAd != null) {
            val platform = sdkNameToType(videoAd!!.mediationManager.showEcpm.sdkName)
            val ecpmCode = videoAd?.mediationManager?.showEcpm?.slotId
            val df: NumberFormat = DecimalFormat(StringDecoder.decode("", ""))
            val ecpm = df.format((videoAd?.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100)
            reportShowEcpm(platform, ecpmCode, ecpm)
        }

        val info = videoAd?.mediationManager?.showEcpm
        logEcpmInfo(info)
    }

    override fun onAdVideoBarClick() {
        if(videoAd != null) {
            val platform = sdkNameToType(videoAd!!.mediationManager.showEcpm.sdkName)
            val ecpmCode = videoAd?.mediationManager?.showEcpm?.slotId
            val df: NumberFormat = DecimalFormat(StringDecoder.decode("", ""))
            val ecpm = df.format((videoAd?.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100)
            reportClickEcpm(platform, ecpmCode, ecpm)
        }
    }

    override fun onAdClose() {
        reportClosed()
    }

    override fun onVideoComplete() {

    }

    override fun onSkippedVideo() {

    }

    override fun destroy() {
        super.destroy()
        videoAd?.mediationManager?.destroy()
        videoAd = null
    }
}
