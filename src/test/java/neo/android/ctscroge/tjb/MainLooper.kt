/*
 * StartLauncher waits with this helper; the default 150 steps allow 15 s of looper time, and if
 * done() never holds it returns without failing.
 */
package neo.android.ctscroge.tjb

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Runs the main looper (and gives background work time) until done() holds or steps × 100 ms of looper time have
// passed.
fun pumpMainLooper(steps: Int = 150, done: () -> Boolean) {
    repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(10)
    }
}
