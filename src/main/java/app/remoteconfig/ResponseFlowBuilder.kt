package app.remoteconfig

import callflow.toFlow
import app.text.StringDecoder as StringCipher
import flows.ResponseFlow
import kotlin.jvm.internal.Intrinsics
import network.ApiCall
import reflect.KClassRef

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
}
