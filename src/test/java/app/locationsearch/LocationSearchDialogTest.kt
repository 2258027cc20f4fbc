/*
 * Opens LocationSearchDialog with its download and ping settings pointed at a loopback HttpServer
 * and draws its CircleProgressView on a bitmap canvas. It then polls until both the ping and the
 * download values show measured figures. The server and system properties are set before the
 * activity is built and cleared afterwards.
 */
package app.locationsearch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

// The speed test measures against this machine: a local server serves the file, the ping goes to its port.
@RunWith(RobolectricTestRunner::class)
class LocationSearchDialogTest {

    private lateinit var server: HttpServer
    /**
     * Served as 512 KiB of zero bytes, sent whole for each request.
     */
    private val file = ByteArray(512 * 1024)

    @Before
    fun serveFile() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/file.bin") { exchange ->
            exchange.sendResponseHeaders(200, file.size.toLong())
            exchange.responseBody.use { it.write(file) }
        }
        server.start()
        // Both are system properties read by SpeedTestSettings, so they must be set before the
        // screen is built.
        System.setProperty(SpeedTestSettings.DOWNLOAD_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/file.bin")
        // The ping target is host:port of the same server, with no scheme.
        System.setProperty(SpeedTestSettings.PING_HOST_PROPERTY, "127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        // The properties are cleared first, so nothing picks up the port of a stopped server.
        System.clearProperty(SpeedTestSettings.DOWNLOAD_URL_PROPERTY)
        System.clearProperty(SpeedTestSettings.PING_HOST_PROPERTY)
        server.stop(0)
    }

    @Test
    fun theSpeedTestShowsAPingAndADownloadSpeedMeasuredHere() {
        val screen = Robolectric.buildActivity(LocationSearchDialog::class.java).setup().get()
        // The gauge, whose colours are hidden strings, is on the screen and draws its ring and progress arc
        val gauge = screen.binding.gaugeLayout.getChildAt(0) as CircleProgressView
        // The bitmap takes the gauge's laid-out size; setup() must have given it a nonzero width
        // and height, or createBitmap throws.
        val canvas = Canvas(Bitmap.createBitmap(gauge.width, gauge.height, Bitmap.Config.ARGB_8888))
        gauge.draw(canvas)
        // The shadow canvas counts drawArc calls, and exactly two are expected.
        assertEquals(2, shadowOf(canvas).arcPaintHistoryCount)
        // The wait is capped at 60 s of real time.
        val deadline = System.currentTimeMillis() + 60_000
        // The download slot shows 0.00 while nothing has come down yet; the test waits for a measured figure.
        while (System.currentTimeMillis() < deadline &&
            (screen.binding.pingValue.text.isNullOrEmpty() || screen.binding.downloadValue.text.isNullOrEmpty() ||
                screen.binding.downloadValue.text.toString() == screen.distanceFormat.format(0.0))) {
            // idleFor runs main-thread work due in the next 500 ms of looper time. The sleep gives
            // background threads real time to fetch.
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertTrue(screen.binding.pingValue.text.isNotEmpty())
        assertTrue(screen.binding.downloadValue.text.isNotEmpty())
        // A figure of 0.00 would mean the download was never measured.
        assertNotEquals(screen.distanceFormat.format(0.0), screen.binding.downloadValue.text.toString())
    }
}
