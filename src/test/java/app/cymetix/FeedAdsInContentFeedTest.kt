/*
 * Wires both feed ad loaders to a ContentFeedAdapter of ten content items through one listener,
 * whose onItemClick inserts the given ad at its position. It then checks that the adapter ends
 * with twelve items and the ads where they were asked to go. The shared config and context are
 * saved and restored, since the test replaces both.
 */
package app.cymetix

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.ad.express.ExpressFeed
import app.ad.express.FeedInteractionListener
import app.ad.express.FeedItemClickListener
import app.ads.feed.FeedAdHolder
import app.ads.feed.FeedAdLoader
import app.base.ClusterConfig
import app.base.SdkContext
import app.nativead.feed.NativeAdLoader
import app.nativead.feed.NativeAdWrapper
import com.baidu.mobads.sdk.api.IBasicCPUData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Pangle and the AnyThink feed loaders hand their stand-in feed ads, once rendered, to the feed list for the
 * positions they were given, where they sit among the content items.
 */
@RunWith(RobolectricTestRunner::class)
class FeedAdsInContentFeedTest {

    private val previousConfig = SdkContext.clusterConfig
    private val previousContext = SdkContext.appContext

    @After
    fun restore() {
        SdkContext.clusterConfig = previousConfig
        SdkContext.appContext = previousContext
    }

    @Test
    fun feedLoadersPutTheirAdsAmongTheFeedItems() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkContext.appContext = activity.applicationContext
        SdkContext.clusterConfig = ClusterConfig.Builder().withActivityProvider { activity }.build()
        val adapter = ContentFeedAdapter()
        // An empty object implementation is enough for a content item here.
        adapter.addContent(List(10) { CpuDataItem(object : IBasicCPUData {}) })
        val listener = object : FeedItemClickListener, FeedInteractionListener {
            // The loaders report a rendered ad through onItemClick along with its position, and
            // addAd places it among the content there.
            override fun onItemClick(adPosition: Int, expressFeed: ExpressFeed) = adapter.addAd(adPosition, expressFeed)
            override fun onAdExposed(expressFeed: ExpressFeed?) = Unit
            override fun onAdClicked(expressFeed: ExpressFeed?) = Unit
        }

        FeedAdLoader(listOf(3), listener, listener).loadAd()
        NativeAdLoader(listOf(7), listener, listener).loadAd()
        // Idling the main looper lets both loaders render their ads and call back before anything
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // With two ads on ten items, itemCount counts all twelve while contentCount counts only
        // the content.
        assertEquals(12, adapter.itemCount)
        assertEquals(10, adapter.contentCount)
        assertTrue(adapter.items[3] is FeedAdHolder)
        assertTrue(adapter.items[7] is NativeAdWrapper)
        // The first loader's ad view is a TextView reading "Ad"; the other loader's view is only
        // checked to exist.
        assertEquals("Ad", (adapter.items[3].getView() as TextView).text.toString())
        assertTrue(adapter.items[7].getView() != null)
    }
}
