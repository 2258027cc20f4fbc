/*
 * Turns an ApiCall into a cold flow that runs the HTTP call on the IO dispatcher and emits one
 * parsed reply.
 */
package http

import java.io.IOException
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

typealias ResponseFlow<T> = Flow<T>

// The type a reply is read as: String (the text), ByteArray, or a protobuf message (parsed with its parseFrom).
typealias KClassRef<T> = KClass<T>

/**
 * Runs [call] when collected and emits its reply read as [type]; a reply other than 2xx ends the flow with an
 * [IOException].
 */
fun <T : Any> toFlow(call: ApiCall, type: KClassRef<T>): ResponseFlow<T> = flow {
    // execute blocks, hence flowOn(Dispatchers.IO); use closes the response even when parsing
    // throws, and each collection sends the request again.
    call.newCall().execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        emit(parseAs(response.body!!.bytes(), type))
    }
}.flowOn(Dispatchers.IO)

@Suppress("UNCHECKED_CAST")
private fun <T : Any> parseAs(bytes: ByteArray, type: KClassRef<T>): T = when (type) {
    String::class -> String(bytes, Charsets.UTF_8) as T
    ByteArray::class -> bytes as T
    else -> type.java.getMethod("parseFrom", ByteArray::class.java).invoke(null, bytes) as T
}
