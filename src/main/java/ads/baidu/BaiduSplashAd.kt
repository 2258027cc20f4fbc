package ads.baidu

import ad.flyweight.AdEventListener
import ad.flyweight.AdRequest
import ad.flyweight.SplashAdContract
import android.app.Activity
import android.view.ViewGroup
import app.base.SdkContext
import app.model.PlatformAdConfig
import app.model.PlatformAdConfigJson
import app.text.StringDecoder
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener

/**
 * @description 开屏广告
 */
class BaiduSplashAd(adInfo: AdRequest) : AdFlyweight(adInfo), SplashAdContract, SplashInteractionListener {

    // 广告的配置信息
    private val adConfig = lazy { PlatformAdConfigJson.fromJson(adInfo.extra) }

    private val splashAd = lazy {

        val requestParametersBuilder = RequestParameters.Builder()
            .setHeight(
                adInfo.adHeight.takeIf { it != 0 }
                    ?: SdkContext.instance.screenHeight
            )
            .setWidth(adInfo.adWidth.takeIf { it != 0 } ?: SdkContext.instance.screenWidth)
            .addExtra(
                StringDecoder.decode("", ""),
                adConfig.value?.duration?.toString()
                    ?: StringDecoder.decode("", "")
            )
            .addExtra(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )

        SplashAd(
            SdkContext.instance.appContext!!, adInfo.platformAdId,
            requestParametersBuilder.build(), this
        )
    }

    override fun load() {
        super.load()
        splashAd.value.load()
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        splashAd.value.show(parentView)
    }

    fun getSplashAd(): SplashAd {
        return splashAd.value
    }

    /**
     * 广告的销毁
     */
    override fun destroy() {
        super.destroy()
        splashAd.value.destroy()
    }

    // 广告加载成功的回调
    override fun onADLoaded() {
        reportLoad(((splashAd.value.ecpmLevel?.toFloat() ?: 0F) * 100).toString())
    }

    override fun onAdCacheFailed() {

    }

    override fun onAdCacheSuccess() {

    }

    // 广告点击的回调
    override fun onAdClick() {
        reportClick((splashAd.value.ecpmLevel?.takeIf { it.isNotEmpty() }?.let { (splashAd.value.ecpmLevel?.toFloat() ?: 0F) * 100 } ?: StringDecoder.decode("", "")).toString())
    }

    // 广告关闭的回调
    override fun onAdDismissed() {
        reportClosed()
    }

    // 广告曝光的回调
    override fun onAdExposed() {
        reportShow((splashAd.value.ecpmLevel?.takeIf { it.isNotEmpty() }?.let { (splashAd.value.ecpmLevel?.toFloat() ?: 0F) * 100 } ?: StringDecoder.decode("", "")).toString())
    }

    // 广告失败的回调
    override fun onAdFailed(message: String?) {
        reportLoadError(-1, message)
    }

    override fun onAdPresent() {

    }

    override fun onAdSkip() {

    }

    override fun onLpClosed() {
        reportClosed()
    }

    fun getAdConfig(): PlatformAdConfig? {
        return adConfig.value
    }
}
