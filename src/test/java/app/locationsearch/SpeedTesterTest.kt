/*
 * Runs SpeedTester against a loopback server serving a 256 KiB file. It checks the total byte
 * count, that the speed is the rounded average rate, and that the speed is positive.
 */
package app.locationsearch

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.InetAddress
import java.net.InetSocketAddress

class SpeedTesterTest {

    /**
     * Bytes cycle from 0 to 255 and wrap, since toByte keeps the low eight bits.
     */
    private val file = ByteArray(256 * 1024) { it.toByte() }
    private lateinit var server: HttpServer

    @Before
    fun serveFile() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/file.bin") { exchange ->
            exchange.sendResponseHeaders(200, file.size.toLong())
            exchange.responseBody.use { it.write(file) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun theSpeedIsTheAverageOverTheWholeDownloadOfTheGivenUrl() {
        val test = SpeedTester("http://127.0.0.1:" + server.address.port + "/file.bin")
        test.start()
        // join waits up to 30 s; isFinished is checked afterwards.
        test.join(30_000)

        assertTrue(test.isFinished)
        // Four threads fetch the file once each.
        assertEquals(4 * file.size, SpeedTester.totalBytes)
        // The rate is in kilobits per second: 1_048_576 bytes give 8388.608 kilobits, which over 2
        // s is 4194.304.
        val average = SpeedTester.totalBytes / 1000.0 * 8 / test.elapsedSeconds
        // A delta of 0 requires exact equality.
        assertEquals(test.round(average, 2), test.speed, 0.0)
        assertTrue(test.speed > 0)
    }
}
