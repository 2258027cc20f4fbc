/*
 * Tests CrosswordViewModel: loading a level's grid, clue and word list, and keeping the daily
 * count of answers in retryCount. The view model exposes flows that start out null and fill in
 * asynchronously, so tests wait for the first non-null value under a ten-second timeout. The count
 * starts from the config's freeTimes; using one is stored through PrefsHolder so a new view model
 * reads the lower value, and a count stored under yesterday's day key does not carry into today.
 */
package crossword.ui

import android.app.Application
import app.json2.TimeSync
import app.permission.AppContextHolder
import app.permission.startOfDay
import app.prefs.PrefsHolder
import app.text.StringDecoder
import crossword.store.CrosswordDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import provider.ContextHolder

@RunWith(RobolectricTestRunner::class)
class CrosswordViewModelTest {

    private lateinit var app: Application

    @Before
    fun holdAppContext() {
        app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        ContextHolder.getInstance().setContext(app)
    }

    /**
     * freeTimes of 10 is the value retryCount starts from, as the tests below assert.
     */
    private fun config() = TimesQuota(freeTimes = 10, awardedTimes = 10, increaseTimes = 10, passTimes = 5)

    @Test
    fun aLevelShowsItsTwoIdiomsFourCharactersAndEveryFifthLevelIsAReward() = runBlocking {
        // The data source is initialised before loadGrid so the level data can be read.
        CrosswordDataSource.init(app)
        val viewModel = CrosswordViewModel(app)
        viewModel.applyConfig(config())
        viewModel.loadGrid()

        val cells = withTimeout(10_000) { viewModel.gridCells.first { it != null } }!!
        assertEquals((1..10).toList(), cells.map { it.level })
        // Levels 5 and 10 carry rewards, one in every five.
        assertEquals(listOf(5, 10), cells.filter { it.reward }.map { it.level })
        // Only the first level is current; later levels start unanswered.
        assertEquals(CellState.CURRENT, cells[0].status)
        assertEquals(CellState.UNANSWERED, cells[1].status)

        val clue = withTimeout(10_000) { viewModel.currentClue.first { it != null } }!!
        assertEquals(4, clue.first.length)
        assertEquals(4, clue.second.length)
        // Both clue words have four characters and share at least one character.
        assertTrue(clue.first.any { it in clue.second })
        assertEquals(4, withTimeout(10_000) { viewModel.wordList.first { it != null } }!!.size)
    }

    @Test
    fun aWrongPickUsesOneOfTodaysAnswersAndTheCountIsKept() {
        val viewModel = CrosswordViewModel(app)
        viewModel.applyConfig(config())
        assertEquals(10, viewModel.retryCount.value)

        viewModel.consumeRetry()

        assertEquals(9, viewModel.retryCount.value)
        // A fresh view model also reads 9, so the count is stored, not held only in memory.
        assertEquals(9, CrosswordViewModel(app).apply { applyConfig(config()) }.retryCount.value)
    }

    @Test
    fun aNewDayStartsWithAllAnswersAgain() {
        // Yesterday's answers were all used
        PrefsHolder.store().putInt(yesterday().toString() + StringDecoder.decode("", ""), 0)

        // Today's fresh view model ignores yesterday's entry and starts again at 10.
        assertEquals(10, CrosswordViewModel(app).apply { applyConfig(config()) }.retryCount.value)
    }

    /**
     * One millisecond before today's start falls within yesterday, so the outer startOfDay gives
     * yesterday's start.
     */
    private fun yesterday() = startOfDay(startOfDay(TimeSync.elapsedMillis()) - 1)
}
