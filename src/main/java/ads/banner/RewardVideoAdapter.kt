package ads.banner

import ad.flyweight.AdContract
import app.ads.error.ErrorCode9002
import app.base.toDoubleOrZero
import app.text.StringDecoder
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.b.w.core.detail.GatherEntry
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import java.text.DecimalFormat
import java.text.NumberFormat

class RewardVideoAdapter(
    adInfo: ad.flyweight.AdRequest
) :
    BaseMediationAdapter(
        adInfo = adInfo),
    TTAdNative.RewardVideoAdListener,
    TTRewardVideoAd.RewardAdInteractionListener,
    AdContract {

    private var videoAd: TTRewardVideoAd? = null
    private var rewardVerifyCallback: ad.flyweight.RewardVerifyCallback? = null

    override fun setRewardVerifyCallback(onRewardVerifyCallback: ad.flyweight.RewardVerifyCallback) {
        this.rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun showInternal(activity: Activity, root: ViewGroup, flyweightShowCallback: ad.flyweight.AdEventListener?) {
        videoAd?.setRewardAdInteractionListener(this)
        videoAd?.showRewardVideoAd(activity)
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
        adNative.loadRewardVideoAd(
            getAdSlot(),
            this)
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
    }

    @Deprecated("Deprecated in Java")
    override fun onRewardVideoCached() {

    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd) {
        videoAd = ad
        reportCached(GatherEntry.gatherTTValue(ad), GatherEntry.gather(videoAd))
    }

    override fun onError(code: Int, message: String) {
        handleError(code, message)
    }

    override fun onAdShow() {
        if(videoAd != null) {
            Tracking.Logger.AdLogger.withTag(StringDecoder.decode("", ""))
                .log(StringDecoder.decode("", "") + GatherEntry.gather(videoAd))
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

    @Deprecated("Deprecated in Java")
    override fun onRewardVerify(
        p0: Boolean,
        p1: Int,
        p2: String?,
        p3: Int,
        p4: String?
    ) {

    }

    override fun onVideoError() {
        reportRenderFailure(ErrorCode9002())
    }

    override fun onRewardArrived(
        isRewardValid: Boolean,
        rewardType: Int,
        extraInfo: Bundle?
    ) {
        if(isRewardValid == true) {
            rewardVerifyCallback?.onVerified()
        }
    }
}
