package app.auth

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.tracking.AdLogHelper
import app.json.PureRequest
import app.remoteconfig.ClassReferences
import app.remoteconfig.LifecycleScopeHelper
import app.remoteconfig.ResourceViewModel
import app.remoteconfig.ResponseFlowBuilder
import app.text.ObfuscatedStrings
import app.permission.ToastUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import Tracking.Logger

class LoginViewModel(application: Application) : ResourceViewModel(application) {

    var state: MutableStateFlow<ApiResponse?> = MutableStateFlow(null)

    fun sendVerificationCode(phoneNum: String) {
        val params = mutableMapOf<String, Any>(
            ObfuscatedStrings.decode("", "") to phoneNum
        )
        val finalParams = PureRequest.buildBaseParams(params)
        val owner = ProcessLifecycleOwner.get()
        LifecycleScopeHelper.resolveScope(
            "",
            "",
            owner,
            owner
        ).launch {
            val call = PureRequest.createCall(
                ObfuscatedStrings.decode("", ""),
                finalParams
            )
            val type = ClassReferences.typeOf(String::class.java)

            ResponseFlowBuilder.createResponseFlow(
                "",
                "",
                type,
                call,
                type
            )
                .catch {
                    Logger.AdLogger.forTag(
                        ObfuscatedStrings.decode("", "")
                    ).error(it)
                }
                .collect { response ->
                    Logger.AdLogger.forTag(
                        ObfuscatedStrings.decode("", "")
                    ).log(
                        ObfuscatedStrings.decode("", "") + response
                    )
                    val result = parseApiResponse(response)
                    // 200 marks a successful response
                    if (result != null && result.code == 200) {
                        state.value = result
                    } else {
                        ToastUtils.sendNow(
                            "",
                            "",
                            AdLogHelper
                        )
                    }
                }
        }
    }
}
