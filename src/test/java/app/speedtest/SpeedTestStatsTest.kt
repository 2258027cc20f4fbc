/*
 * Checks SpeedTestStats.of over ping results: counts include lost pings, while range, jitter and
 * score use only answered times. The score is the answered percentage less a tenth of the mean
 * round trip and a tenth of the jitter, and it does not go below zero.
 */
package app.speedtest

import org.junit.Assert.assertEquals
import org.junit.Test

class SpeedTestStatsTest {

    private fun answered(sequence: Int, timeMs: Double) = PingResult(sequence, true, timeMs)

    /**
     * A lost ping carries -1.0; counted, it would widen the range to 31, where the test expects
     * 20.
     */
    private fun lost(sequence: Int) = PingResult(sequence, false, -1.0)

    @Test
    fun statisticsAreTakenOverTheAnsweredPings() {
        val stats = SpeedTestStats.of(listOf(answered(1, 10.0), lost(2), answered(3, 30.0), answered(4, 20.0), lost(5)))

        assertEquals(5L, stats.totalCount)
        assertEquals(2L, stats.timeoutCount)
        // Slowest 30 less fastest 10.
        assertEquals(20.0, stats.range, 1e-9)
        // Changes between consecutive answers: |30 - 10| and |20 - 30|.
        assertEquals(15.0, stats.jitter, 1e-9)
    }

    @Test
    fun theScoreIsTheAnsweredShareLessATenthOfTheMeanRoundTripAndOfTheJitter() {
        val stats = SpeedTestStats.of(listOf(answered(1, 10.0), lost(2), answered(3, 30.0), answered(4, 20.0), lost(5)))
        // 60 % answered, mean round trip 20 ms, jitter 15 ms.
        assertEquals(60.0 - 2.0 - 1.5, stats.score, 1e-9)

        val slow = SpeedTestStats.of(listOf(answered(1, 2000.0), answered(2, 2000.0)))
        // Two 2000 ms answers give 100 - 200 - 0 = -100, which is floored to 0.
        assertEquals(0.0, slow.score, 1e-9)
    }

    @Test
    fun aRunWithNoAnswerIsAllTimeoutsAndScoresZero() {
        val stats = SpeedTestStats.of(listOf(lost(1), lost(2), lost(3)))

        assertEquals(3L, stats.totalCount)
        assertEquals(3L, stats.timeoutCount)
        // With no answer, range and jitter are 0 rather than undefined.
        assertEquals(0.0, stats.range, 0.0)
        assertEquals(0.0, stats.jitter, 0.0)
        assertEquals(0.0, stats.score, 0.0)
    }
}
