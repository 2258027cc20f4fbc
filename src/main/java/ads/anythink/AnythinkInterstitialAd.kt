package ads.anythink

import ad.flyweight.AdDisplayable
import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import app.base.SdkContext
import Tracking.Logger.AdLogger
import app.text.ObfuscatedStrings
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD

class AnythinkInterstitialAd(adInfo: AdRequest) : AdSourceStatusReporter(adInfo), AdDisplayable, ATInterstitialListener {

    var interstitial: ATInterstitial? = null
    var shownAdInfo: ATAdInfo? = null

    init {
        val activity = SdkContext.instance.config.defaultConfig?.currentActivity ?: SdkContext.appContext!!
        interstitial = ATInterstitial(activity, adInfo.platformAdId).apply { setAdListener(this@AnythinkInterstitialAd) }
    }

    override fun load() {
        super.load()
        interstitial?.run {
            setAdSourceStatusListener(statusListener)
            load()
        }
    }

    override fun getPriceValue(): Int {
        val topAdInfo = interstitial?.checkAdStatus()?.getATTopAdInfo()
        return getEcpmValue(topAdInfo).toInt()
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        interstitial?.show(activity)
    }

    /**
     * 关闭插屏广告
     * 1. 插屏广告需要通过展示的广告信息获取对应广告平台，再找到对应广告平台的关闭广告方法进行关闭
     */
    override fun close() {
        if (state == 4) {
            shownAdInfo?.run {
                val realAdFromTopon = GatherEntry.getRealAdFromTopon(this)
                realAdFromTopon?.run {
                    when (first) {
                        8 -> {
                            val ad = second as? UnifiedInterstitialAD
                            ad?.close()
                        }

                        28 -> {
                            val ad = second
                            ad?.let {
                                val declaredFields = getDeclaredFields(ad)
                                var dialog: Dialog? = null
                                for (field in declaredFields) {
                                    field.isAccessible = true
                                    try {
                                        val value = field.get(ad)
                                        if (value is Dialog) {
                                            dialog = value
                                            break
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                dialog?.dismiss()
                            }
                        }

                        else -> statsReporter.activity?.finish()
                    }
                }
            }
        }
    }

    override fun onActivityDestroy() {
        super.onActivityDestroy()
        interstitial = null
    }

    override fun onInterstitialAdLoaded() {
        val topAdInfo = interstitial?.checkAdStatus()?.getATTopAdInfo()
        reportAdLoadSuccessWithStatus(topAdInfo, GatherEntry.gather(interstitial), GatherEntry.getRequestId(interstitial))
    }

    override fun onInterstitialAdLoadFail(adError: AdError) {
        reportAdLoadFailure(adError.code.toIntOrNull() ?: 0, adError.desc)
    }

    override fun onInterstitialAdVideoError(adError: AdError) {
        reportAdRenderFailure(adError.code.toIntOrNull() ?: 0, adError.desc)
    }

    override fun onInterstitialAdClicked(entity: ATAdInfo) {
        reportPlacementInfo(entity, GatherEntry.getRequestId(interstitial))
    }

    override fun onInterstitialAdShow(entity: ATAdInfo) {
        shownAdInfo = entity
        AdLogger.tag(
            ObfuscatedStrings.decode("", "")
        ).log(entity.toString())
        reportPlacementFailure(entity, GatherEntry.getRequestId(interstitial))
    }

    override fun onInterstitialAdClose(entity: ATAdInfo) {
        reportClosed()
    }

    override fun onInterstitialAdVideoStart(entity: ATAdInfo) {}
    override fun onInterstitialAdVideoEnd(entity: ATAdInfo) {}
}
