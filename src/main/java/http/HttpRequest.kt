/*
 * One lazily built OkHttpClient serves every ApiCall; the four factory methods differ only in the
 * Body kind they pass, and request hands a call to toFlow.
 */
package http

import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient

/**
 * The app's HTTP client (OkHttp). Every call goes to one base URL, the system property [BASE_URL_PROPERTY]
 * (default [DEFAULT_BASE_URL], this machine), whatever address the caller names: the callers' addresses are
 * hidden strings. The request says what it carries (see [ApiCall]) so that the server can tell calls apart.
 */
object HttpRequest {
    const val BASE_URL_PROPERTY = "app.server.url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8787/"

    val instance: HttpRequest
        get() = this

    /**
     * Built on first use, then shared, so all calls reuse its connections.
     */
    internal val client: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Read on each call, so setting the property at run time redirects later requests.
     */
    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    // A POST whose body execute() sets (a protobuf message).
    fun newRequest(url: String): ApiCall = ApiCall(ApiCall.Body.PROTO)

    // A form POST whose fields addAll() sets.
    fun create(url: String): ApiCall = ApiCall(ApiCall.Body.FORM)

    // A JSON POST whose fields put() sets.
    fun newParams(url: String): ApiCall = ApiCall(ApiCall.Body.JSON)

    fun get(url: String): ApiCall = ApiCall(ApiCall.Body.NONE)

    fun <T : Any> request(call: ApiCall, type: KClassRef<T>): Flow<T> = toFlow(call, type)
}
