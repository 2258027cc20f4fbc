/*
 * Drives ApplicationLifecycleObserver.SINGLETON directly with the process lifecycle owner. It
 * checks that onStop marks the app as in the background and onStart clears that, and that neither
 * the stop nor the following start counts as a cold launch.
 */
package androidx.lifecycle

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationLifecycleObserverTest {

    @Test
    fun theAppIsInTheBackgroundFromStopToStartAndNoLaunchAfterThatIsCold() {
        val observer = ApplicationLifecycleObserver.SINGLETON
        val owner = ProcessLifecycleOwner.get()

        // Starts with onStart so the checks do not depend on the state an earlier test left in the
        // shared singleton.
        observer.onStart(owner)
        assertFalse(ApplicationLifecycleObserver.isInBackground())

        observer.onStop(owner)
        assertTrue(ApplicationLifecycleObserver.isInBackground())
        // After a stop, the next start is a return to the app, so it is checked for a cold launch
        // both here and after the restart.
        assertFalse(ApplicationLifecycleObserver.isColdLaunch())

        observer.onStart(owner)
        assertFalse(ApplicationLifecycleObserver.isInBackground())
        assertFalse(ApplicationLifecycleObserver.isColdLaunch())
    }
}
