/*
 * Wraps updateProgress as a suspend function object so it can be passed to launch; the scope
 * argument is never used.
 */
package app.reward2

import kotlinx.coroutines.CoroutineScope

/** The coroutine the sign-in dialog launches on each finished task: [updateProgress] on that dialog. */
class ProgressUpdateCoroutine(private val fragment: RewardDialogFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateProgress(fragment)
    }
}
