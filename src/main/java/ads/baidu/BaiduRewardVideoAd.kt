package ads.baidu

import ad.flyweight.AdContract
import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.RewardVerifyCallback
import android.app.Activity
import android.view.ViewGroup
import app.base.SdkContext
import app.text.StringDecoder
import com.baidu.mobads.sdk.api.RewardVideoAd

/**
 * @description 激励视频广告
 */
class BaiduRewardVideoAd(adInfo: AdRequest) : AdFlyweight(adInfo), AdContract, RewardVideoAd.RewardVideoAdListener {

    private var rewardVerifyCallback: RewardVerifyCallback? = null

    private val rewardVideoAd = lazy { RewardVideoAd(SdkContext.instance.appContext!!, adInfo.platformAdId, this) }

    fun getRewardVideoAd(): RewardVideoAd {
        return rewardVideoAd.value
    }

    override fun load() {
        super.load()
        rewardVideoAd.value.load()
    }

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        this.rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        rewardVideoAd.value.show()
    }

    // 广告加载成功
    override fun onAdLoaded() {
        reportLoad(((rewardVideoAd.value.ecpmLevel?.toFloat() ?: 0F) * 100).toString())
    }

    // 视频加载
    override fun onVideoDownloadSuccess() {
    }

    override fun playCompletion() {

    }

    // 广告展示
    override fun onAdShow() {
        reportShow((rewardVideoAd.value.ecpmLevel?.takeIf { it.isNotEmpty() }?.let { (rewardVideoAd.value.ecpmLevel?.toFloat() ?: 0F) * 100 } ?: StringDecoder.decode("", "")).toString())
    }

    override fun onAdSkip(value: Float) {

    }

    // 广告关闭
    override fun onAdClose(value: Float) {
        reportClosed()
    }

    // 广告点击
    override fun onAdClick() {
        reportClick((rewardVideoAd.value.ecpmLevel?.takeIf { it.isNotEmpty() }?.let { (rewardVideoAd.value.ecpmLevel?.toFloat() ?: 0F) * 100 } ?: StringDecoder.decode("", "")).toString())
    }

    // 广告事件错误回调
    override fun onAdFailed(message: String?) {
        reportLoadError(-1, message)
    }

    // 激励已发放
    override fun onRewardVerify(verified: Boolean) {
        if (verified) {
            rewardVerifyCallback?.onRewardVerified()
        }
    }

    override fun onVideoDownloadFailed() {
    }
}
