package app.remoteconfig

import http.toFlow
import app.text.StringDecoder as StringCipher
import http.ResponseFlow
import kotlin.jvm.internal.Intrinsics
import http.ApiCall
import http.KClassRef

object ResponseFlowBuilder {
    // Verifies the response type is present, then turns the call into a flow parsed with respType
    @JvmStatic
    fun <T : Any> createResponseFlow(
        message: String,
        key: String,
        respClass: KClassRef<T>?,
        call: ApiCall,
        respType: KClassRef<T>
    ): ResponseFlow<T> {
        Intrinsics.checkNotNullExpressionValue(respClass, StringCipher.decode(message, key))
        return toFlow(call, respType)
    }

    @JvmStatic
    fun <T : Any> createResponseFlow(
        message: String,
        respClass: KClassRef<T>?,
        call: ApiCall,
        respType: KClassRef<T>
    ): ResponseFlow<T> = createResponseFlow(message, "", respClass, call, respType)

    @JvmStatic
    fun <T : Any> build(
        message: String,
        key: String,
        respClass: KClassRef<T>?,
        call: ApiCall,
        respType: KClassRef<T>
    ): ResponseFlow<T> = createResponseFlow(message, key, respClass, call, respType)

    @JvmStatic
    fun <T : Any> toFlow(
        message: String,
        key: String,
        respClass: KClassRef<T>?,
        call: ApiCall,
        respType: KClassRef<T>
    ): ResponseFlow<T> = createResponseFlow(message, key, respClass, call, respType)

    inline fun <reified T : Any> createFlow(call: ApiCall): ResponseFlow<T> =
        createResponseFlow("", "", T::class, call, T::class)
}
