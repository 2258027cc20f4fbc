/*
 * Runs the day-task DAO against an in-memory Room database prefilled through prefillFrom. It
 * checks the layout of the 3-, 7- and 14-day plans, and that an ad task's progress and claim are
 * stored and its reward is totalled. It also checks that signing in fills only that plan's sign-in
 * tasks. Each test gets a fresh database and closes it afterwards.
 */
package app.dayplan.dao

import androidx.room.Room
import com.b.w.mob.ui.noviceaward.db.NoviceAwardDayTaskDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.InputStream
import java.util.concurrent.Callable

// The day tasks as NoviceAwardActivity reads and writes them: the plans from the asset, an ad task's progress, a claim.
@RunWith(RobolectricTestRunner::class)
class DayTaskPlanTest {

    private lateinit var db: NoviceAwardDayTaskDatabase
    /**
     * A getter, so each use asks the current database for its DAO.
     */
    private val dao get() = db.dayTaskDao()

    @Before
    fun open() {
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, NoviceAwardDayTaskDatabase::class.java)
            .prefillFrom(context, "", Callable<InputStream> { error("the asset is read by name") })
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun eachPlanHasItsDaysWithTheFirstDayOpenAndASignInTask() = runBlocking {
        for (mode in listOf(3, 7, 14)) {
            // groupBy keeps first-seen order, so the key list also checks that days come back in
            // order, 1 through mode.
            val days = dao.queryByDayMode(mode).first().groupBy { it.day }
            assertEquals((1..mode).toList(), days.keys.toList())
            assertTrue(days.getValue(1).none { it.lockStatus })
            assertTrue(days.getValue(1).any { it.taskType == NoviceAwardDayTask.TYPE_SIGN_IN })
            // Every day from day 2 on is fully locked; for mode 3 that means days 2 and 3.
            assertTrue((2..mode).all { day -> days.getValue(day).all { it.lockStatus } })
        }
    }

    @Test
    fun anAdTasksProgressIsKeptAndItsRewardCountsOnceClaimed() = runBlocking {
        val adTask = dao.queryByDayMode(7).first().first { it.day == 1 && it.taskType == 2 }
        // No reward is totalled before any task of the plan is claimed.
        assertNull(dao.observeCompletedRewardByDayMode(7).first())

        adTask.taskProgressCurrent++
        dao.updateEntry(adTask)
        val stored = dao.queryByDayMode(7).first().first { it.id == adTask.id }
        assertEquals(1, stored.taskProgressCurrent)
        assertFalse(stored.claimed)
        // Progress alone, without a claim, still totals no reward.
        assertNull(dao.observeCompletedRewardByDayMode(7).first())

        stored.taskProgressCurrent = stored.taskProgressTotal
        stored.claimed = true
        dao.updateEntry(stored)
        // With one claimed task, the total equals that task's reward.
        assertEquals(stored.taskReward, dao.observeCompletedRewardByDayMode(7).first())
        // Another plan's total is untouched.
        assertNull(dao.observeCompletedRewardByDayMode(3).first())
    }

    @Test
    fun signingInFillsOnlyTheSignInTasksOfThePlan() = runBlocking {
        // Mode 7's sign-in tasks are filled to their totals in one call, while every other task,
        // and the whole 3-day plan, stays at 0.
        dao.markProgressCompleted(7, NoviceAwardDayTask.TYPE_SIGN_IN)
        val tasks = dao.queryByDayMode(7).first()
        tasks.filter { it.taskType == NoviceAwardDayTask.TYPE_SIGN_IN }
            .forEach { assertEquals(it.taskProgressTotal, it.taskProgressCurrent) }
        tasks.filter { it.taskType != NoviceAwardDayTask.TYPE_SIGN_IN }
            .forEach { assertEquals(0, it.taskProgressCurrent) }
        assertTrue(dao.queryByDayMode(3).first().all { it.taskProgressCurrent == 0 })
    }
}
