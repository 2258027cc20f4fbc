package androidx.core.timer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stand-in for the one-shot timer of the timer library the app imports under this package (the library is not
 * reachable here). Only what the app calls is kept: [block] runs once after [seconds], unless the owner is
 * destroyed first.
 */
fun LifecycleOwner.setTimeOut(seconds: Long, block: () -> Unit): Job = lifecycleScope.launch {
    // Waits seconds × 1000 ms inside the owner's lifecycleScope, so destroying the owner cancels
    // it, and the returned Job lets a caller cancel it sooner.
    delay(seconds * 1000)
    block()
}
