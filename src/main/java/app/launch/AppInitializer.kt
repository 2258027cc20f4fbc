/*
 * Holds one flag in a StateFlow: collectors see false until markStarted sets it, then true;
 * nothing here sets it back.
 */
package app.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Tells whether the Application has run its start-up; the splash screen waits for it. */
object AppInitializer {
    private val startedFlow = MutableStateFlow(false)

    fun getStartedFlow(): StateFlow<Boolean> = startedFlow

    fun markStarted() {
        // Setting true again emits nothing new, since a StateFlow skips equal values.
        startedFlow.value = true
    }
}
