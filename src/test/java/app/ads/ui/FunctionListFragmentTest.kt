/*
 * End-to-end Robolectric test from the function sheet to the ad on a reward page. It puts a
 * one-slot strategy in CacheManager and reports a task result, then starts FunctionListFragment
 * through FragmentHostActivity.start from a plain Activity and builds its host from the started
 * intent. Clicking the first card starts the next host, which is built from the intent that click
 * recorded. The test then polls until the RewardPageFragment root has a direct child, other than
 * adContainer, that holds a view with the text "Ad".
 */
package app.ads.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.config.AdConfig
import app.ads.config.AdConfig2
import app.ads.config.AdSlot2
import app.ads.config.ParallelConfig
import app.ads.bidding.TaskCoordinator
import app.base.CacheManager
import com.app.mobile.ui.core.FragmentHostActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A card of the function sheet opens its reward page in the fragment host, and the page runs its ad task: the
 * slot 1020 ad is shown in the page itself (not in its ad box).
 */
// A sandbox of its own (the package instrumented): the ad core's and the task state's process-wide objects start
// fresh, as in a new process, and what this test leaves in them reaches no other test.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.ads.ui"])
class FunctionListFragmentTest {

    @Before
    fun setUp() {
        // Set before any host is built, so the page finds the strategy when it asks for slot 1020.
        CacheManager.instance.cachedConfig = STRATEGY
        // A task was reported and none is available now: the state in which a reward page runs its ad task.
        TaskCoordinator.localTaskManager.reportResult(false, false, null)
    }

    @Test
    fun functionSheetOpensARewardPageThatRunsItsAdTask() {
        // The sheet is opened from an activity, as the program opens it.
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This only records an intent on the opener; the sheet host is built from that intent
        // below, so the extras that start put in reach the host.
        FragmentHostActivity.start(opener, FunctionListFragment::class.java, "functions")
        val sheetHost = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(opener).nextStartedActivity)
            .setup().get()
        // Lets the sheet's list fill and lay out before its first holder is looked up.
        runMainFor(500)
        val sheet = sheetHost.supportFragmentManager.fragments.filterIsInstance<FunctionListFragment>().single()

        // The !! fails if position 0 has no holder yet, which is why the main looper runs first.
        sheet.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The started intent is taken from the sheet's host, because the card starts the page from
        // there.
        val pageHost = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(sheetHost).nextStartedActivity)
            .setup().get()
        val page = pageHost.supportFragmentManager.fragments.filterIsInstance<RewardPageFragment>().single()
        val root = page.binding.root
        // Looks only at the root's direct children and skips adContainer, so an ad shown in the ad
        // box does not count.
        val pageAds = { (0 until root.childCount).map { root.getChildAt(it) }.filter { it !== page.binding.adContainer && isStandInAd(it) } }
        runMainUntil { pageAds().isNotEmpty() }
        // Asserted again after the poll, because runMainUntil does not fail by itself when its
        // rounds run out.
        assertTrue(pageAds().isNotEmpty())
    }

    private fun runMainFor(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    // The strategy is read off the main thread; the ad reaches the page on the main thread.
    private fun runMainUntil(done: () -> Boolean) {
        // Up to 300 rounds, which is 15 s of looper time and about 3 s of real sleep.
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

    companion object {
        private const val KUAISHOU = 5

        // Slot 1020 with one Kuaishou feed unit
        private val STRATEGY = AdConfig2(
            mapOf(KUAISHOU to "app5"),
            null,
            listOf(
                AdSlot2(
                    1020, "slot1020", 1, 0, null,
                    ParallelConfig(1, 0, mutableListOf(AdConfig(KUAISHOU, "1020500150", "500", 150, 1))), null
                )
            )
        )
    }
}
