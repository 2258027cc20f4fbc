/*
 * Checks that CpuAdLoader sends a single request however often it is asked, and holds its items
 * until a feed callback is set, then hands them over. The shared SdkContext app context is
 * restored afterwards.
 */
package app.cymetix

import android.os.Looper
import app.ad.express.FeedLoadListener
import app.base.SdkContext
import com.baidu.mobads.sdk.api.IBasicCPUData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The content feed's loader sends one request at a time, and keeps the items that come in before the feed listens
 * until it does.
 */
@RunWith(RobolectricTestRunner::class)
class CpuAdLoaderTest {

    /**
     * Captured when the test instance is made, before the test replaces it.
     */
    private val previousContext = SdkContext.appContext

    @After
    fun restore() {
        SdkContext.appContext = previousContext
    }

    @Test
    fun itemsLoadedBeforeTheFeedListensReachItWhenItRegisters() {
        SdkContext.appContext = RuntimeEnvironment.getApplication()
        val loader = CpuAdLoader()

        loader.requestAd(true)
        loader.requestAd(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, loader.requestCount)

        val received = mutableListOf<IBasicCPUData>()
        loader.setFeedLoadCallback(object : FeedLoadListener<IBasicCPUData> {
            override fun onSuccess(dataList: List<IBasicCPUData>) {
                received.addAll(dataList)
            }

            override fun onError(errorCode: Int, message: String?) = Unit
        })
        // The held item reaches the callback during setFeedLoadCallback itself, with no looper run
        // in between.
        assertEquals(1, received.size)
    }
}
