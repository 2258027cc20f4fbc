/*
 * Opens the content feed through FragmentHostActivity, as the home screen does, and waits until
 * the adapter holds ten content items and two feed ads. It then checks that each ad row, once
 * scrolled into view, hosts that ad's own view. runMainUntil() advances the main looper in steps
 * because items and ads arrive asynchronously.
 */
package app.cymetix

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.feed.FeedAdHolder
import app.nativead.feed.NativeAdWrapper
import com.app.mobile.ui.core.FragmentHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The content feed, opened as its home row opens it, lists the first page of the Baidu content feed with the Pangle
 * and the AnyThink feed ads put in at their positions, each ad row showing the network's ad.
 */
@RunWith(RobolectricTestRunner::class)
class ContentFeedFragmentTest {

    @Test
    fun feedListShowsFeedAdsAmongItsItems() {
        // The home page opens its rows from its activity.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start() only queues an intent on the home activity; the host is then built from that
        // intent, which names the fragment class.
        FragmentHostActivity.start(home, ContentFeedFragment::class.java, "feed")
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        val feed = host.supportFragmentManager.fragments.filterIsInstance<ContentFeedFragment>().single()
        val adapter = feed.binding.recyclerView.adapter as ContentFeedAdapter

        // Twelve items means ten content items plus the ads at positions 3 and 7.
        runMainUntil { adapter.items.size == 12 }

        assertEquals(10, adapter.contentCount)
        // Every other position holds a CpuDataItem, so the content fills the list around the two
        // ads.
        assertEquals(listOf(3, 7), adapter.items.indices.filter { adapter.items[it] !is CpuDataItem })
        assertTrue(adapter.items[3] is FeedAdHolder)
        assertTrue(adapter.items[7] is NativeAdWrapper)
        for (position in listOf(3, 7)) {
            // The row is laid out once the list has scrolled to it.
            feed.binding.recyclerView.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val row = feed.binding.recyclerView.findViewHolderForAdapterPosition(position) as ContentFeedAdapter.Holder
            // The view is taken from the item, not from the row, so assertSame proves that the row
            // shows that very view.
            val adView = adapter.items[position].getView()!!
            assertSame(adView, row.binding.adContainer.getChildAt(0))
            assertTrue(isStandInAd(adView))
        }
    }

    private fun runMainUntil(done: () -> Boolean) {
        // Runs up to 300 rounds of 50 ms looper time plus 10 ms real sleep. If time runs out it
        // returns quietly and leaves the assertions to fail.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }

    // The stand-in networks' ads are a grey shape saying "Ad"
    private fun isStandInAd(view: View): Boolean = when (view) {
        is TextView -> view.text.toString() == "Ad"
        is ViewGroup -> (0 until view.childCount).any { isStandInAd(view.getChildAt(it)) }
        else -> false
    }
}
