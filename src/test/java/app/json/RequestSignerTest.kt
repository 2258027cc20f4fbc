/*
 * Starts a loopback HttpServer that records each request and answers with a CommonResponse
 * wrapping a GetUserInfoResp. The test then sends a PrePayReq through RequestSigner.post and
 * ResponseFlowBuilder. It checks the request's method, body, content type, app header and
 * signature header, and that the reply's data unpacks to the user info. Requests pass from the
 * server thread to the test through the arrived queue.
 */
package app.json

import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.PrePay
import androidx.core.app.proto.Response
import app.permission.AppContextHolder
import app.remoteconfig.ClassReferences
import app.remoteconfig.ResponseFlowBuilder
import com.google.okhtp3ex.Entry
import com.google.protobuf.Any
import com.sun.net.httpserver.HttpServer
import http.HttpRequest
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RequestSignerTest {

    /**
     * Headers are copied into a HashMap so they can still be read after the exchange ends.
     */
    private class Arrived(val method: String, val headers: Map<String, List<String>>, val body: ByteArray)

    /**
     * Filled by the server's handler thread and drained by the test with a timed poll.
     */
    private val arrived = LinkedBlockingQueue<Arrived>()
    private lateinit var server: HttpServer

    // A local server that keeps what arrives and answers with a CommonResponse carrying user info.
    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // HttpServer's Headers normalise names to an upper-case first letter and lower-case rest,
        // which is why the test reads "Content-type" and "X-header-1".
        server.createContext("/") { exchange ->
            arrived.add(Arrived(exchange.requestMethod, HashMap(exchange.requestHeaders), exchange.requestBody.readAllBytes()))
            val reply = Response.CommonResponse.newBuilder().setCode(200).setMsg("ok")
                .setData(Any.pack(GetUinfo.GetUserInfoResp.newBuilder().setNickname("nick").setOpenid("o-42").build()))
                .build().toByteArray()
            // The length is exact, so the client reads the whole reply.
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty(HttpRequest.BASE_URL_PROPERTY)
    }

    @Test
    fun signedPostArrivesAndItsReplyIsReadAsTheCallersType() = runBlocking {
        val message = PrePay.PrePayReq.newBuilder().setOpenid("o-42").setAmount(3000).build()
        val type = ClassReferences.of(Response.CommonResponse::class.java)

        // Both type arguments name CommonResponse. first() waits for the flow's first reply.
        val reply = ResponseFlowBuilder.createResponseFlow("", "", type, RequestSigner.post("", message), type).first()

        // Waits up to 5 s; a null poll fails the test through !!.
        val request = arrived.poll(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals(message, PrePay.PrePayReq.parseFrom(request.body))
        // Content-type must end with the message type of the request body.
        assertTrue(request.headers["Content-type"]!!.single().endsWith("messageType=appproto.PrePayReq"))
        // The app header, then the signature: server time in seconds and the first 15 characters of the signature
        // over the message's fields (proto names, default values included) in key order.
        val context = RuntimeEnvironment.getApplication()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        assertEquals("${context.packageName}:$version", request.headers["X-header-1"]!!.single())
        val fields = sortedMapOf<String, kotlin.Any>(
            "openid" to "o-42", "withdrawal_type" to "0", "flag" to "", "amount" to "3000",
            "gold_amount" to "0", "task_id" to "", "desc" to "", "pay_mode" to "0"
        )
        val signature = request.headers["X-header-2"]!!.single()
        // The header's last 15 characters must match the first 15 of Entry.HeartBeat over the
        // sorted fields.
        assertEquals(Entry.HeartBeat(context, fields).substring(0, 15), signature.takeLast(15))
        // The rest of the header is the time in seconds; for example, a 25-character header leaves
        // 10 digits of seconds.
        val seconds = signature.dropLast(15).toLong()
        // Allows 60 s of difference from this machine's clock.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - seconds) < 60)

        assertEquals(200, reply.code)
        // data is an Any, and its value bytes parse as GetUserInfoResp.
        val info = GetUinfo.GetUserInfoResp.parseFrom(reply.data.value)
        assertEquals("nick", info.nickname)
        assertEquals("o-42", info.openid)
    }
}
