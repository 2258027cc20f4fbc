/*
 * Collects headers, interceptors, fields and a protobuf message on one mutable object whose
 * chained methods all return that same object. newCall copies the shared client with these
 * interceptors, aims at HttpRequest.baseUrl and attaches the body the constructor's Body selects.
 */
package http

import com.google.protobuf.Message
import com.google.protobuf.MessageLite
import com.google.protobuf.MessageOrBuilder
import kotlinx.coroutines.flow.Flow
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * One request to the server, built step by step. A protobuf body goes as `application/x-protobuf` with the
 * message's full type name in the `messageType` parameter of its Content-Type; form and JSON bodies carry their
 * fields; a call without body is a GET.
 */
class ApiCall internal constructor(private val body: Body) {

    enum class Body { PROTO, FORM, JSON, NONE }

    private val headers = mutableListOf<Pair<String, String>>()
    private val interceptors = mutableListOf<Interceptor>()
    /**
     * A linked map keeps insertion order, so fields go out in the order added; putting a key again
     * keeps its first place but takes the new value.
     */
    private val fields = linkedMapOf<String, Any>()
    private var message: MessageOrBuilder? = null

    fun interceptor(interceptor: Interceptor): ApiCall = apply { interceptors += interceptor }

    // A header whose name is empty (a hidden name in this build) goes as "X-Header-<n>", n its place in the calls.
    fun header(name: String, value: String): ApiCall = apply {
        headers += (name.ifEmpty { "X-Header-${headers.size + 1}" } to value)
    }

    /**
     * Both return this same object, so later calls still change it.
     */
    fun build(): ApiCall = this

    fun newBuilder(): ApiCall = this

    fun execute(message: MessageOrBuilder): ApiCall = apply { this.message = message }

    fun addAll(params: Map<String, Any>): ApiCall = apply { fields.putAll(params) }

    fun put(key: String, value: Any): ApiCall = apply { fields[key] = value }

    fun <T : Any> resolveResponseClass(respClass: KClassRef<T>?, respType: KClassRef<T>): Flow<T> =
        toFlow(this, respType)

    inline fun <reified T : Any> createResponseFlow(message: String, key: String): Flow<T> =
        toFlow(this, T::class)

    internal fun newCall(): okhttp3.Call {
        // The copy shares the client's connection pool and dispatcher and adds this call's
        // interceptors only to itself, leaving the shared client untouched.
        val client = HttpRequest.client.newBuilder().apply { interceptors.forEach { addInterceptor(it) } }.build()
        val builder = Request.Builder().url(HttpRequest.baseUrl())
        headers.forEach { (name, value) -> builder.addHeader(name, value) }
        // No body leaves the builder's default GET; any body makes it a POST.
        requestBody()?.let { builder.post(it) }
        return client.newCall(builder.build())
    }

    private fun requestBody(): RequestBody? = when (body) {
        Body.PROTO -> message?.let {
            // An unbuilt message must be a Message.Builder and is built here; with no message set,
            // a PROTO call has no body and goes as a GET.
            val bytes = (it as? MessageLite ?: (it as Message.Builder).build()).toByteArray()
            bytes.toRequestBody("$PROTOBUF; messageType=${it.descriptorForType.fullName}".toMediaType())
        }
        // A form with no fields still posts an empty body; each value is sent as its toString.
        Body.FORM -> FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v.toString()) } }.build()
        Body.JSON -> JSONObject(fields as Map<*, *>).toString().toRequestBody(JSON.toMediaType())
        Body.NONE -> null
    }

    companion object {
        const val PROTOBUF = "application/x-protobuf"
        const val JSON = "application/json; charset=utf-8"
    }
}
