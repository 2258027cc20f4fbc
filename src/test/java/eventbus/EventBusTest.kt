/*
 * Checks the event bus under Robolectric, all on the main looper. observe registers a collector
 * with STARTED as its minimum state and returns the list that collector fills. post sends a value
 * and drains the looper, so delivery has run before each assertion. Each test uses its own event
 * name, so a sticky value left under one name cannot reach another test's observers.
 */
package eventbus

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    /**
     * Starts at STARTED, so observers are active as soon as they register;
     * deliveryStopsWhenOwnerIsDestroyed later moves registry.currentState on.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
        override val lifecycle: Lifecycle get() = registry
    }

    private val mainLooper get() = shadowOf(Looper.getMainLooper())

    private fun observe(owner: LifecycleOwner, eventName: String, isSticky: Boolean): List<String> {
        val received = mutableListOf<String>()
        EventBus.observeEvent(owner, eventName, Lifecycle.State.STARTED, Dispatchers.Main.immediate, isSticky) { value: String ->
            received += value
        }
        mainLooper.idle()
        return received
    }

    private fun post(eventName: String, value: String, delayMillis: Long = 0L) {
        EventBus.postEvent(eventName, value, delayMillis)
        mainLooper.idle()
    }

    @Test
    fun observerGetsPostedValue() {
        val received = observe(Owner(), "posted", false)
        post("posted", "a")
        assertEquals(listOf("a"), received)
    }

    @Test
    fun onlyStickyObserverGetsLastValuePostedBeforeIt() {
        post("sticky", "a")
        post("sticky", "b")
        // "a" and then "b" were posted with no observer: the sticky observer replays only the
        // latest value, "b", and the plain one gets nothing. Both then receive "c".
        val sticky = observe(Owner(), "sticky", true)
        val plain = observe(Owner(), "sticky", false)
        assertEquals(listOf("b"), sticky)
        assertEquals(emptyList<String>(), plain)
        post("sticky", "c")
        assertEquals(listOf("b", "c"), sticky)
        assertEquals(listOf("c"), plain)
    }

    @Test
    fun delayedPostArrivesAfterItsDelay() {
        val received = observe(Owner(), "delayed", false)
        post("delayed", "a", 1000L)
        // The 1000 ms delay counts on the looper clock: after 999 ms nothing has arrived, and the
        // next millisecond reaches the due time and delivers "a".
        mainLooper.idleFor(999, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<String>(), received)
        mainLooper.idleFor(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf("a"), received)
    }

    @Test
    fun deliveryStopsWhenOwnerIsDestroyed() {
        val owner = Owner()
        val received = observe(owner, "destroyed", false)
        post("destroyed", "a")
        owner.registry.currentState = Lifecycle.State.DESTROYED
        post("destroyed", "b")
        assertEquals(listOf("a"), received)
    }
}
