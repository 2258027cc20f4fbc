/*
 * Opens NoviceAwardActivity for a seven-day plan and checks that its adapter lists days 1 to 7
 * along with today's tasks, then finishes an ad task and claims it. The page loads from the shared
 * database off the main thread, so waitFor alternates draining the main looper with short real
 * sleeps until a condition holds or five seconds pass. The claim is then checked through the DAO:
 * the completed reward total for mode 7 equals the task's reward and the task is marked claimed.
 */
package com.app.mob.ui.noviceaward

import android.os.Looper
import app.ads.tracking.NoviceAwardManager
import app.dayplan.dao.NoviceAwardDayTask
import app.dayplan.dao.PrefillDatabaseCallable
import app.permission.AppContextHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The novice award page of a picked plan: its days and today's tasks, and a finished task claimed.
@RunWith(RobolectricTestRunner::class)
class NoviceAwardActivityTest {

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    /**
     * waitFor never fails by itself on timeout; the assertions after it decide the result.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun thePickedPlanShowsItsDaysAndAFinishedTaskIsClaimed() {
        // Set before the activity is built, since the activity's load depends on the selected
        // plan.
        NoviceAwardManager.MANAGER.setSelectedDay(7)
        val activity = Robolectric.buildActivity(NoviceAwardActivity::class.java).setup().get()
        // One adapter item per day of the plan, so seven days means seven items.
        waitFor { activity.taskAdapter.itemCount == 7 }

        val days = activity.taskAdapter.items
        assertEquals((1..7).toList(), days.map { it.key })
        val today = days.first().value
        assertTrue(today.any { it.taskType == NoviceAwardDayTask.TYPE_SIGN_IN })
        // first() throws if today has no task of type 2.
        val adTask = today.first { it.taskType == 2 }

        // Raising progress to the total marks the task finished, so the click below claims it
        // rather than starting work.
        adTask.taskProgressCurrent = adTask.taskProgressTotal
        activity.onTaskClicked(adTask)
        val dao = PrefillDatabaseCallable.getSharedDatabase()
        var total: Int? = null
        // Polls until the completed-reward flow gives a non-null value, which marks the claim as
        // written.
        waitFor { total = runBlocking { dao.observeCompletedRewardByDayMode(7).first() }; total != null }
        assertEquals(adTask.taskReward, total)
        assertTrue(runBlocking { dao.queryByDayMode(7).first() }.first { it.id == adTask.id }.claimed)
    }
}
