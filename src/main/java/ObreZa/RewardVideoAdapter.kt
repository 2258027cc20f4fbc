/*
 * Adapts the SDK rewarded video ad to BaseAdapter: it is loaded with the application context and
 * shown over the given activity. A successful load reports the price with gathered ad data. Show,
 * click, error and close callbacks become base reports. onReward forwards to a
 * RewardVerifyCallback that must be set before the reward arrives.
 */
package ObreZa

import ad.flyweight.AdContract
import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.RewardVerifyCallback
import android.app.Activity
import android.view.ViewGroup
import app.base.SdkContext
import app.text.ObfuscatedStrings
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

class RewardVideoAdapter(adInfo: AdRequest) : BaseAdapter(adInfo), RewardVideoADListener,
    AdContract {
    var rewardVideoAd: RewardVideoAD? = null
    /**
     * Stays null until setRewardVerifyCallback runs; a reward that arrives before then is not
     * forwarded.
     */
    @JvmField var rewardVerifyCallback: RewardVerifyCallback? = null

    init {
        // The non-null assertion throws if no application context has been set.
        rewardVideoAd = RewardVideoAD(SdkContext.appContext!!, adInfo.platformAdId, this)
    }

    override fun load() {
        super.load()
        rewardVideoAd?.loadAD()
    }

    override fun showInternal(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        rewardVideoAd?.showAD(activity)
    }

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        this.rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun destroy() {
        super.destroy()
        // Only the reference is cleared; the guarded click and show callbacks then stop reporting.
        rewardVideoAd = null
    }

    override fun onADClick() {
        rewardVideoAd?.let {
            reportClicked()
        }
    }

    override fun onVideoCached() {
    }

    override fun onADShow() {
        rewardVideoAd?.let {
            reportExposure()
        }
    }

    override fun onADLoad() {
        reportPriceSuccess(
            ((rewardVideoAd?.ecpm ?: 0) * 100).toString(),
            GatherEntry.gather(rewardVideoAd)
        )
    }

    override fun onReward(map: Map<String, Any>) {
        rewardVerifyCallback?.onRewardVerified()
    }

    override fun onADExpose() {
    }

    override fun onVideoComplete() {
    }

    override fun onError(p0: AdError?) {
        reportLoadError(p0?.errorCode, p0?.errorMsg)
    }

    override fun onADClose() {
        reportClosed()
    }
}
