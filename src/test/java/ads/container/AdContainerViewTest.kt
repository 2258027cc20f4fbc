/*
 * Robolectric test of AdContainerView's refresh cycle. Before each run, CacheManager gets a
 * one-slot ad strategy and SlotCache is emptied. The box is shown in an Activity and resumed, and
 * the main looper is advanced to just short of REFRESH_DELAY_MS to show nothing loads early;
 * runMainUntil then polls until a child appears. A touch restarts the wait, and after another
 * delay a second, different child is added while the first one stays.
 */
package ads.container

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.loader.SlotCache
import app.ads.config.AdConfig
import app.ads.config.AdConfig2
import app.ads.config.AdSlot2
import app.ads.config.ParallelConfig
import app.base.CacheManager
import app.base.SdkContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The ad box asks for its slot's ad only once the stay time has passed without a touch, shows it in itself, and after
 * the next touch and another stay time shows a fresh one.
 */
@RunWith(RobolectricTestRunner::class)
class AdContainerViewTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set before the box is created, so the ad code that reads SdkContext finds the
        // application.
        SdkContext.appContext = RuntimeEnvironment.getApplication()
        CacheManager.instance.cachedConfig = STRATEGY
        // The slot cache keeps the strategy it read first for 12 hours; start, as the app does, with none read yet.
        SlotCache.getSharedInstance().cache = null
    }

    @Test
    fun refreshesItsSlotAdAfterTheStayTime() {
        val box = AdContainerView(activity)
        activity.setContentView(box)
        box.resume()

        // The looper runs 1000 ms short of the delay, so no ad may have been requested yet and the
        // box must still be empty.
        idleFor(AdContainerView.REFRESH_DELAY_MS - 1000)
        assertEquals(0, box.childCount)
        // Polls instead of idling a fixed time, because the strategy is read on another thread.
        runMainUntil { box.childCount == 1 }
        val first = box.getChildAt(0)
        assertTrue(isStandInAd(first))

        val now = SystemClock.uptimeMillis()
        // A down event at the current uptime is the touch after which the next stay time is
        // measured.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idleFor(AdContainerView.REFRESH_DELAY_MS - 1000)
        // The first ad stays in place until the fresh one arrives, because the box appends and
        // does not replace.
        assertEquals(1, box.childCount)
        runMainUntil { box.childCount == 2 }
        val second = box.getChildAt(1)
        // The second ad is appended at index 1 and is a different view from the first, so the ad
        // was loaded again and not reused.
        assertNotSame(first, second)
        assertTrue(isStandInAd(second))
    }

    private fun idleFor(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    // The strategy is read off the main thread; the ad reaches the box on the main thread.
    private fun runMainUntil(done: () -> Boolean) {
        // At most 400 rounds of 50 ms looper time plus a 10 ms sleep, which is 20 s of looper time
        // and about 4 s of real time. This never fails by itself; the caller's asserts that follow
        // report a timeout.
        repeat(400) {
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
