/*
 * Robolectric tests of ResultActivity pinging a loopback host passed in the launch intent.
 * pingScreen builds the screen and waits up to 30 s of real time, advancing the main looper one
 * second at a time, until failedText shows a value. It then runs 20 more seconds of looper time so
 * the count-up finishes. The tests check the total, success and failed counts for a listening
 * socket and for a port closed just before.
 */
package app.auth

import android.content.Intent
import android.os.Looper
import app.text.ObfuscatedStrings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {

    private fun pingScreen(host: String): ResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ResultActivity::class.java)
            .putExtra(ObfuscatedStrings.StringDecoder.decode("", ""), host)
        val screen = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        // Five pings, then the 15 s count-up.
        val deadline = System.currentTimeMillis() + 30_000
        // The loop stops as soon as failedText has any text or 30 s have passed; the idle below
        // runs whatever is left.
        while (System.currentTimeMillis() < deadline && screen.binding.failedText.text.isNullOrEmpty()) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
        // 20 s is longer than the 15 s count-up, so the texts hold their final values when they
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS)
        return screen
    }

    @Test
    fun aReachedHostShowsEveryPingReceived() {
        // The socket stays open for the whole screen run, so every ping finds a listener.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { server ->
            val screen = pingScreen("127.0.0.1:${server.localPort}")
            assertEquals("5", screen.binding.totalText.text.toString())
            assertEquals("5", screen.binding.successText.text.toString())
            assertEquals("0", screen.binding.failedText.text.toString())
        }
    }

    @Test
    fun anUnreachableHostShowsEveryPingFailed() {
        // use closes the socket before the screen starts, so every ping fails.
        val port = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { it.localPort }
        val screen = pingScreen("127.0.0.1:$port")
        assertEquals("5", screen.binding.totalText.text.toString())
        assertEquals("0", screen.binding.successText.text.toString())
        assertEquals("5", screen.binding.failedText.text.toString())
    }
}
