package app.nativead.feed

import ads.firmdata.PlatformRegistry
import app.ad.express.ExpressFeed
import app.ad.express.PlatformAdInfo
import android.view.View
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.NativeAd

class NativeAdWrapper(
    val nativeAd: NativeAd?,
    private val adView: ATNativeAdView?
) : ExpressFeed {
    private var trackInfo: PlatformAdInfo = PlatformAdInfo(
        firmCode = 0,
        platformName = "",
        platformAdCode = "",
        platformId = PlatformRegistry.instance.getPlatform(1002)?.platformId!!,
        posName = "",
        reqid = 0
    )

    override fun getAdInfo(): PlatformAdInfo {
        return trackInfo
    }

    fun setTrackInfo(trackInfo: PlatformAdInfo) {
        this.trackInfo = trackInfo
    }

    override fun getData(): Any? {
        return nativeAd
    }

    override fun getView(): View? {
        return adView
    }
}
