/*
 * Wraps a KsAdSDK rewarded video ad behind the app's AdContract. load requests an ad for the
 * inherited scene. onRewardVideoAdLoad keeps the first ad, registers this object for its events
 * and reports success, after which showInternal can play it. The start of playback, clicks and
 * page dismissal are reported as show, click and close, and reward verification is passed to the
 * callback set through setRewardVerifyCallback.
 */
package ad.sdk.adapter

import ad.flyweight.AdContract
import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.RewardVerifyCallback
import app.ads.error.ErrorCode9003 as NoAdLoadedError
import android.app.Activity
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsVideoPlayConfig

class RewardVideoAdHandler(adInfo: AdRequest) :
    AbstractKsAd(adInfo),
    AdContract,
    KsLoadManager.RewardVideoAdListener,
    KsRewardVideoAd.RewardAdInteractionListener {

    @JvmField
    var rewardVideoAd: KsRewardVideoAd? = null

    /**
     * Stays null until setRewardVerifyCallback is called, so a reward verified before then is not
     * passed on.
     */
    @JvmField
    var rewardVerifyCallback: RewardVerifyCallback? = null

    override fun load() {
        super.load()
        KsAdSDK.getLoadManager()?.loadRewardVideoAd(scene, this)
    }

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun showInternal(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        val videoPlayConfig = KsVideoPlayConfig.Builder().build()
        rewardVideoAd?.showRewardVideoAd(activity, videoPlayConfig)
    }

    override fun onError(p0: Int, p1: String?) {
        reportLoadError(p0, p1)
    }

    override fun onRewardVideoAdLoad(p0: List<KsRewardVideoAd>?) {
        if (p0.isNullOrEmpty()) {
            handleLoadError(NoAdLoadedError())
            return
        }
        // Returning from inside forEach keeps only the first ad in the list and reports success
        // once.
        p0.forEach { ad ->
            this.rewardVideoAd = ad
            this.rewardVideoAd?.setRewardAdInteractionListener(this)
            reportLoadSuccess(formatEcpm((rewardVideoAd?.ecpm ?: 0) * 100))
            return
        }
    }

    /**
     * A show is counted when video playback starts, reported with the ecpm times 100, e.g. 3
     * becomes 300.
     */
    override fun onVideoPlayStart() {
        reportShow(formatEcpm((rewardVideoAd?.ecpm ?: 0) * 100))
    }

    override fun onVideoPlayError(p0: Int, p1: Int) {
    }

    override fun onVideoPlayEnd() {
    }

    override fun onVideoSkipToEnd(p0: Long) {
    }

    override fun onRewardVerify() {

    }

    /**
     * Only this overload notifies the reward callback, and it does not read the extras.
     */
    override fun onRewardVerify(extras: Map<String, Any>?) {
        rewardVerifyCallback?.onRewardVerified()
    }

    override fun onPageDismiss() {
        reportClosed()
    }

    override fun onRewardStepVerify(p0: Int, p1: Int) {
    }

    override fun onAdClicked() {
        reportClick(formatEcpm((rewardVideoAd?.ecpm ?: 0) * 100))
    }

    override fun onRewardVideoResult(p0: MutableList<KsRewardVideoAd>?) {
    }

    override fun onExtraRewardVerify(p0: Int) {
    }
}
