package app.ads.feed

import android.view.View
import app.ad.express.ExpressFeed
import app.ad.express.PlatformAdInfo
import ads.firmdata.PlatformRegistry
import com.bytedance.sdk.openadsdk.TTFeedAd

class FeedAdHolder(
    val nativeAd: TTFeedAd
) : ExpressFeed {
    override fun getData(): Any
        = nativeAd

    override fun getView(): View?
        = nativeAd.adView

    override fun getAdInfo(): PlatformAdInfo = adInfo

    private val adInfo: PlatformAdInfo = PlatformAdInfo(
        0,
        "",
        "",
        PlatformRegistry.getPlatform(1001)?.platformId!!,
        "",
        0
    )
}
