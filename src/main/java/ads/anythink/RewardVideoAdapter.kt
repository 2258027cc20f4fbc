package ads.anythink

import ad.flyweight.AdContract
import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.RewardVerifyCallback
import app.base.SdkContext
import app.text.ObfuscatedStrings
import ad.flyweight.ArgChecker as ParamGuard
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.b.w.core.detail.GatherEntry
import org.json.JSONObject

class RewardVideoAdapter(adInfo: AdRequest) : AdSourceStatusReporter(adInfo), AdContract, ATRewardVideoListener {

    private var rewardCallback: RewardVerifyCallback? = null

    private var rewardVideoAd: ATRewardVideoAd? = null

    private val adInfoJsonLazy= lazy {
        JSONObject().apply {
            put(ObfuscatedStrings.decode("", ""), SdkContext.appContext!!.getPackageName())
            put(ObfuscatedStrings.decode("", ""), adInfo.slotId)
            put(ObfuscatedStrings.decode("", ""), adInfo.platformAdId)
            put(ObfuscatedStrings.decode("", ""), SdkContext.getConfig().clusterConfig.key)
        }
    }

    private val infoJson by adInfoJsonLazy

    private val localExtraLazy= lazy {
        mutableMapOf<String, Any>(ObfuscatedStrings.decode("", "") to infoJson.toString())
    }

    private val localExtra by localExtraLazy

    init {
        // Falls back to the application context when no activity is available.
        val activity: Context = SdkContext.getConfig().activityProvider?.getCurrentActivity() ?: SdkContext.appContext!!
        rewardVideoAd = ATRewardVideoAd(activity, adInfo.platformAdId)
        rewardVideoAd?.setAdListener(this)
        rewardVideoAd?.setLocalExtra(localExtra)
    }

    override fun load() {
        super.load()
        rewardVideoAd?.setAdSourceStatusListener(statusListener)
        rewardVideoAd?.load()
    }

    override fun setRewardVerifyCallback(callback: RewardVerifyCallback) {
        rewardCallback = callback
    }

    override fun getPriceValue(): Int {
        val atTopAdInfo = rewardVideoAd?.checkAdStatus()?.getATTopAdInfo()
        return getEcpmValue(atTopAdInfo).toInt()
    }


    override fun showInternal(activity: Activity, parentView: ViewGroup, callback: AdEventListener?) {
        ParamGuard.check("", "", activity, "", "", parentView)
        rewardVideoAd?.show(activity)
    }

    override fun destroy() {
        super.destroy()
        rewardVideoAd = null
    }

    override fun onReward(p0: ATAdInfo) {
        rewardCallback?.onRewardVerified()
    }

    override fun onRewardedVideoAdClosed(p0: ATAdInfo) {
        reportClosed()
    }

    override fun onRewardedVideoAdFailed(error: AdError) {
        reportLoadError(error.code.toIntOrNull() ?: 0, error.desc)
    }

    override fun onRewardedVideoAdLoaded() {
        val atTopAdInfo = rewardVideoAd?.checkAdStatus()?.getATTopAdInfo()
        onAdSourceReport(atTopAdInfo, GatherEntry.gather(rewardVideoAd), GatherEntry.getRequestId(rewardVideoAd))
    }

    override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo) {
        reportPlacementInfo(p0, GatherEntry.getRequestId(rewardVideoAd))
    }

    override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo) {
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError, p1: ATAdInfo) {
        reportRenderFailureCode(error.code.toIntOrNull() ?: 0, error.desc)
    }

    override fun onRewardedVideoAdPlayStart(p0: ATAdInfo) {
        reportPlacementFailure(p0, GatherEntry.getRequestId(rewardVideoAd))
    }

}
