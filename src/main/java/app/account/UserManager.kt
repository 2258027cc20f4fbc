package app.account

import androidx.core.app.proto.GetMarketingRisk
import androidx.core.app.proto.Load
import androidx.core.app.proto.Response
import androidx.core.app.proto.UserLogin
import app.prefs.PrefsHolder
import app.random.log
import Tracking.Logger.AdLogger
import kotlinx.coroutines.flow.catch

object UserManager {

    private object LoadResponseCollector : kotlinx.coroutines.flow.FlowCollector<Response.CommonResponse> {
        override suspend fun emit(value: Response.CommonResponse) {
            if (value.code == 200) {
                saveLoadResponse(value.data.value.toByteArray())
            } else {
                handleLoadFailure()
            }
        }

        private fun saveLoadResponse(bytes: ByteArray) {
            PrefsHolder.instance().put(StringDecoder.decode("", ""), true)
            val resp = Load.LoadResp.parseFrom(bytes)
            AdLogger.log(StringDecoder.decode("", "") + resp)
            loginFlow.value = resp.logined == 1
        }

        private fun handleLoadFailure() {
            AdLogger.log(StringDecoder.decode("", ""))
            PrefsHolder.instance().put(StringDecoder.decode("", ""), false)
        }
    }

    private object MarketingResponseCollector : kotlinx.coroutines.flow.FlowCollector<Response.CommonResponse> {
        override suspend fun emit(value: Response.CommonResponse) {
            if (value.code == 200) {
                GetMarketingRisk.GetMarketingResp.parseFrom(value.data.value.toByteArray())
            }
        }
    }

    private suspend fun marketingErrorHandler(collector: kotlinx.coroutines.flow.FlowCollector<Response.CommonResponse>, e: Throwable) {
    }

    suspend fun loadCoroutine(ecpm: Int) {
        val loadRequest = Load.LoadReq.newBuilder()
            .setCommon(CommonParamsFactory.buildCommonParams())
            .setEcpm(ecpm)
            .build()

        var url = StringDecoder.decode("", "")
        var call = RequestSigner.post(url, loadRequest)

        val classRef = ClassReferences.toKClass(Response.CommonResponse::class.java)
        // Passed still encoded; the builder decodes it with the key that follows
        var flowKey = "RktZRhFcVBcFYExHVnZfWWYNGksQ\n"

        ResponseFlowBuilder.createResponseFlow(
            flowKey,
            "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n",
            classRef,
            call,
            classRef
        ).catch { failure ->
            PrefsHolder.instance().put(StringDecoder.decode("", ""), false)
        }.collect(LoadResponseCollector)
    }

    suspend fun loginCoroutine(body: UserLogin.UserLoginReq, loginCallback: DialogView?) {
        val call = RequestSigner.post(StringDecoder.decode("", ""), body)

        val classRef = ClassReferences.toKClass(Response.CommonResponse::class.java)
        // Passed still encoded; the builder decodes it with the key that follows
        val flowKey = "RktZRhFcVBcFYExHVnZfWWYNGksQ\n"

        ResponseFlowBuilder.createResponseFlow(
            flowKey,
            "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n",
            classRef,
            call,
            classRef
        ).catch { error ->
            loginCallback?.confirmButton()
        }.collect { response ->
            if (response.code == 200) {
                log(StringDecoder.decode("", ""))
                PrefsHolder.instance().put(StringDecoder.decode("", ""), true)
                loginFlow.value = true
                loginCallback?.closeButton()
            } else {
                log(StringDecoder.decode("", "") + response.code)
                loginCallback?.confirmButton()
            }
        }
    }
}
