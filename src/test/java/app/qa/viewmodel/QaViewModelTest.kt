/*
 * Opens the question database, then drives QaViewModel. loadFirstItem publishes the level 1
 * question, and grantReward moves to the level 2 question and stores the level. Waits on
 * firstItemState are capped at 10 s.
 */
package app.qa.viewmodel

import android.app.Application
import app.permission.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import qa.data.QaDatabaseProvider

@RunWith(RobolectricTestRunner::class)
class QaViewModelTest {

    private lateinit var app: Application

    @Before
    fun openQuestions() {
        app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        // The database must be initialised before any view model or dao call.
        QaDatabaseProvider.initialize(app)
    }

    /**
     * Reads the first question of a level from the dao on the IO dispatcher, to compare with what
     * the view model shows.
     */
    private suspend fun question(level: Int) =
        withContext(Dispatchers.IO) { QaDatabaseProvider.dao.loadQuestions(level)[0] }

    @Test
    fun rightAnswerRewardMovesToTheNextLevelsQuestionAndKeepsIt() = runBlocking {
        val viewModel = QaViewModel(app)
        viewModel.updateConfig(PassConfig(passTimes = 5))
        viewModel.loadFirstItem()
        val first = withTimeout(10_000) { viewModel.firstItemState.first { it != null } }!!
        assertEquals(1, viewModel.passCount)
        assertEquals(question(1), first)

        viewModel.grantReward()

        // Waiting for an item different from first skips the value still held.
        val next = withTimeout(10_000) { viewModel.firstItemState.first { it != null && it != first } }!!
        assertEquals(question(2), next)
        assertEquals(2, viewModel.countState.value)
        // The level survives the screen: a new view model starts at it
        assertEquals(2, QaViewModel(app).passCount)
    }
}
