/*
 * Tests PingViewModel.pingHost against the loopback address. An open ServerSocket makes every
 * attempt succeed, and a port freed just before the call makes every attempt fail. Each run counts
 * five attempts, with a timeoutCount of 0 or 5, and a run where every attempt fails scores exactly
 * 0.0.
 */
package app.auth

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class PingViewModelTest {

    /**
     * A getter, so each use builds a new PingViewModel that carries no state from an earlier call.
     */
    private val viewModel get() = PingViewModel(RuntimeEnvironment.getApplication())

    @Test
    fun aHostThatAnswersCountsEveryPingAsReceived() {
        // Port 0 picks a free port, and the backlog of 50 lets the five connections queue even
        // though none is accepted.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { server ->
            val stats = runBlocking { viewModel.pingHost("127.0.0.1:" + server.localPort) }

            assertEquals(5L, stats.totalCount)
            assertEquals(0L, stats.timeoutCount)
        }
    }

    @Test
    fun aHostThatCannotBeReachedCountsEveryPingAsATimeoutAndScoresZero() {
        // A port that was just closed: nothing listens there.
        val port = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { it.localPort }
        val stats = runBlocking { viewModel.pingHost("127.0.0.1:$port") }

        assertEquals(5L, stats.totalCount)
        assertEquals(5L, stats.timeoutCount)
        // A delta of 0.0 requires the score to be exactly zero.
        assertEquals(0.0, stats.score, 0.0)
    }
}
