/*
 * Binds NoviceAwardTaskAdapter view holders by hand and checks how each task's action button
 * depends on the plan's current day, the task's day and progress, and its claimed flag. A Clicks
 * instance records which callback each press reached, and the button drawable's source resource,
 * read from its shadow, tells the progress, claim and locked icons apart. A claimed task must show
 * its done mark instead of a usable button.
 */
package com.app.mob.ui.noviceaward

import android.widget.FrameLayout
import app.ads.tracking.NoviceAwardCallback
import app.dayplan.dao.NoviceAwardDayTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.app.mobile.ui.core.R

@RunWith(RobolectricTestRunner::class)
class NoviceAwardTaskAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * onTaskFinished records into worked and onTaskClicked into claimed, so each list shows which
     * path a press took.
     */
    private class Clicks : NoviceAwardCallback {
        val claimed = mutableListOf<Int>()
        val worked = mutableListOf<Int>()

        override fun onTaskFinished(task: NoviceAwardDayTask, overdue: Boolean) {
            worked += task.id
        }

        override fun onTaskClicked(task: NoviceAwardDayTask) {
            claimed += task.id
        }
    }

    /**
     * Only the id, day and current progress vary between tasks; a current of 8 is the value these
     * tests treat as a finished task.
     */
    private fun task(id: Int, day: Int, current: Int) =
        NoviceAwardDayTask(id, day, 7, day > 1, 2, "Watch 8 videos", 8, current, false, 130)

    @Test
    fun aLaterDaysTaskIsLockedWhileTodaysTasksCanBeWorkedAndClaimed() {
        val clicks = Clicks()
        // Today is day 2 of the plan.
        val adapter = NoviceAwardTaskAdapter(context, 2, clicks)
        // Task 1 is in progress (3), task 2 is finished (8), and task 3 belongs to day 3, after
        // today.
        adapter.setItems(listOf(task(1, 2, 3), task(2, 2, 8), task(3, 3, 0)), true)
        val parent = FrameLayout(context)
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }

        val working = holders[0].binding.actionButton
        assertTrue(working.isEnabled)
        assertEquals(R.drawable.ic_day_progress, shadowOf(working.drawable).createdFromResId)
        val claimable = holders[1].binding.actionButton
        assertTrue(claimable.isEnabled)
        assertEquals(R.drawable.ic_day_claim, shadowOf(claimable.drawable).createdFromResId)
        val locked = holders[2].binding.actionButton
        assertFalse(locked.isEnabled)
        assertEquals(R.drawable.ic_day_locked, shadowOf(locked.drawable).createdFromResId)

        working.performClick()
        claimable.performClick()
        // Each press reaches exactly one callback: the in-progress task goes to worked and the
        // finished one to claimed.
        assertEquals(listOf(1), clicks.worked)
        assertEquals(listOf(2), clicks.claimed)
    }

    @Test
    fun aClaimedTaskCannotBeClaimedAgain() {
        val clicks = Clicks()
        val adapter = NoviceAwardTaskAdapter(context, 1, clicks)
        // The task is finished as well as claimed, so claimed alone must decide the button's
        // state.
        val claimed = task(4, 1, 8).apply { this.claimed = true }
        adapter.setItems(listOf(claimed), true)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, 0) }

        assertFalse(holder.binding.actionButton.isEnabled)
        assertEquals(android.view.View.GONE, holder.binding.actionButton.visibility)
        assertEquals(android.view.View.VISIBLE, holder.binding.doneMark.visibility)
        // Even a direct press must reach no callback.
        holder.binding.actionButton.performClick()
        assertTrue(clicks.claimed.isEmpty())
    }
}
