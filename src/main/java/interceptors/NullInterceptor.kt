/*
 * Gives an OkHttp chain an interceptor slot that may be empty; a wrapped interceptor, when
 * present, alone decides the response.
 */
package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands the call to [interceptor] when one is given, else lets it through unchanged.
 */
class NullInterceptor(private val interceptor: Interceptor?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        interceptor?.intercept(chain) ?: chain.proceed(chain.request())
}
