package app.account

import androidx.core.app.proto.GetMarketingRisk
import androidx.core.app.proto.Load
import androidx.core.app.proto.Response
import androidx.core.app.proto.UserLogin
import app.prefs.PrefsHolder
import app.random.log
import Tracking.Logger.AdLogger
import kotlinx.coroutines.flow.catch
import ad.slot.AdSlotManager
import androidx.core.app.proto.El
import androidx.core.app.proto.GetUinfo
import app.json.RequestSigner
import app.remoteconfig.ResponseFlowBuilder
import app.remoteconfig.ClassReferences as ResponseTypes
import app.text.ObfuscatedStrings
import app.tracking.EventTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.json.CommonParamsFactory
import app.random.Wallet
import app.remoteconfig.ClassReferences
import app.text.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 用户信息管理器
 * 负责从服务器获取用户信息，并将其存储到本地。支持回调机制来处理加载成功或失败的情况。
 *
 * 此类处理获取用户信息的请求，并提供成功和失败的回调处理。
 */

object UserManager {

    // The session: signed in or not, the user's info (kept as bytes in the prefs), the eCPM level the server gives
    // and the count of ads the user was shown (the withdrawal tiers count it).
    private val loginFlow = MutableStateFlow(PrefsHolder.instance().getBoolean(StringDecoder.decode("", ""), false))

    val userInfoFlow = MutableStateFlow(
        PrefsHolder.instance().getBytes(StringDecoder.decode("", ""), null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { GetUinfo.GetUserInfoResp.parseFrom(it) }
    )

    private val ecpmLevelFlow = MutableStateFlow(PrefsHolder.instance().getInt(StringDecoder.decode("", ""), 0))

    val instance: UserManager
        get() = this

    val userInfoState: StateFlow<GetUinfo.GetUserInfoResp?>
        get() = userInfoFlow

    val userInfoSharedFlow: SharedFlow<GetUinfo.GetUserInfoResp?>
        get() = userInfoFlow

    val userInfo: GetUinfo.GetUserInfoResp?
        @JvmName("userInfo") get() = userInfoFlow.value

    fun getUserInfo(): GetUinfo.GetUserInfoResp? = userInfoFlow.value

    fun getAccount(): GetUinfo.GetUserInfoResp? = userInfoFlow.value

    /** Fetches the account's info from the server again (callers name this object UserSync). */
    suspend fun sync(account: GetUinfo.GetUserInfoResp?) = UserInfoLoader(null).fetchUserInfo()

    val isLoggedIn: Boolean
        @JvmName("isLoggedInValue") get() = loginFlow.value

    fun isLoggedIn(): Boolean = loginFlow.value

    val ecpmLevel: Int
        @JvmName("ecpmLevel") get() = ecpmLevelFlow.value

    fun getEcpmLevel(): Int = ecpmLevelFlow.value

    var clickCount: Int = PrefsHolder.instance().getInt(StringDecoder.decode("", ""), 0)
        @JvmName("clickCount") get
        private set

    fun getClickCount(): Int = clickCount

    /** An ad was shown to the user. */
    fun addAdvertisement() {
        clickCount++
        PrefsHolder.instance().putInt(StringDecoder.decode("", ""), clickCount)
    }

    fun resetClickCount() {
        clickCount = 0
        PrefsHolder.instance().putInt(StringDecoder.decode("", ""), 0)
    }

    /** Signs in at the server with the code WeChat gave, then fetches the user's info. */
    fun login(scope: CoroutineScope, loginType: Int, wxCode: String, userInfoCallback: DialogView?) {
        scope.launch {
            val body = UserLogin.UserLoginReq.newBuilder()
                .setCommon(CommonParamsFactory.buildCommonParams())
                .setCode(wxCode)
                .build()
            loginCoroutine(body, userInfoCallback)
            if (isLoggedIn()) {
                UserInfoLoader(null).fetchUserInfo()
            }
        }
    }

    fun fetchUserInfo(scope: CoroutineScope, userInfoCallback: UserInfoCallback?) {
        scope.launch {
            UserInfoLoader(userInfoCallback).fetchUserInfo()
        }
    }

    /** Reports a shown ad's eCPM to the server (load), then takes the eCPM level it gives. */
    fun reportEcpm(ecpm: Int) {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            loadCoroutine(ecpm)
            val body = El.GetEcpmLevelReq.newBuilder()
                .setCommon(CommonParamsFactory.buildCommonParams())
                .build()
            EcpmLevelFetcher(body) {}.execute()
        }
    }

    /** Signs out here: the account is gone or the user left. */
    fun clearLoginState() {
        PrefsHolder.instance().put(StringDecoder.decode("", ""), false)
        PrefsHolder.instance().putBytes(StringDecoder.decode("", ""), byteArrayOf())
        loginFlow.value = false
        userInfoFlow.value = null
        Wallet.token = ""
        Wallet.userId = ""
    }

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
            loginCallback?.getConfirmButton()
        }.collect { response ->
            if (response.code == 200) {
                log(StringDecoder.decode("", ""))
                PrefsHolder.instance().put(StringDecoder.decode("", ""), true)
                loginFlow.value = true
                loginCallback?.getCloseButton()
            } else {
                log(StringDecoder.decode("", "") + response.code)
                loginCallback?.getConfirmButton()
            }
        }
    }

    /**
     * 账户信息错误处理器
     * 处理获取账户信息时的错误
     */
    class UserInfoErrorHandler(private val userInfoCallback: UserInfoCallback?) {

        fun handleError() {
            // 请求失败时通知失败
            userInfoCallback?.onLoadFailed()
        }
    }

    /**
     * 账户信息响应收集器
     * 从服务器接收用户信息并处理，存储本地并回调通知
     */
    class UserInfoCollector(private val userInfoCallback: UserInfoCallback?) : FlowCollector<Response.CommonResponse> {

        override suspend fun emit(value: Response.CommonResponse) {
            // 处理响应，并处理成功和失败的情况
            handleResponse(value)
        }

        /**
         * 处理服务器返回的响应
         */
        private suspend fun  handleResponse(response: Response.CommonResponse) {

            if (response.code == 200) {
                // 如果响应成功，保存用户信息并回调
                AdLogger.logInfo(ObfuscatedStrings.decode("",
                    ""))
                // 存储用户信息
                PrefsHolder.instance().putBytes(ObfuscatedStrings.decode("",
                    ""), response.data.value.toByteArray())
                // 保存到内存中
                userInfoFlow.value = GetUinfo.GetUserInfoResp.parseFrom(response.data.value.toByteArray())
                userInfoCallback?.onUserInfoLoaded(userInfoFlow.value!!)
            } else {
                // 请求失败时通知失败
                AdLogger.logInfo(ObfuscatedStrings.decode("",
                    ""))
                userInfoCallback?.onLoadFailed()
            }
        }
    }

    /**
     * 账户信息加载器
     * 负责发起获取账户信息的请求，并处理请求过程中的逻辑
     */
    class UserInfoLoader(
            private val userInfoCallback: UserInfoCallback?
    ) {

        suspend fun fetchUserInfo() {
            // 构造请求的 URL
            val url = ObfuscatedStrings.getText_user_info_post_url()

            // 构造请求，传入请求数据
            val call = RequestSigner.post(url, GetUinfo.GetUserInfoReq.newBuilder().build())

            val genericResponseClass =
                ResponseTypes.typeOf(Response.CommonResponse::class.java)
            // 获取响应流
            val responseFlow: Flow<Response.CommonResponse> = ResponseFlowBuilder.createResponseFlow(
                "",
                "",
                genericResponseClass,
                call,
                genericResponseClass
            )

            responseFlow
                .catch { UserInfoErrorHandler(userInfoCallback).handleError() }
                .collect(UserInfoCollector(userInfoCallback))
        }

    }

    /**
     * 获取更新ecpm等级器
     */
    internal class EcpmLevelFetcher(
        private val body: El.GetEcpmLevelReq,
        private val onResult: (Int) -> Unit
    ) {
        suspend fun execute() {
            val url = ObfuscatedStrings.decode("", "")
            val call = RequestSigner.post(url, body)
            val responseClass = ResponseTypes.typeOf(Response.CommonResponse::class.java)

            ResponseFlowBuilder.createResponseFlow<Response.CommonResponse>(
                "RktZRhFcVBcFYExHVnZfWWYNGksQ\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n",
                responseClass, call, responseClass
            ).catch { e ->
                AdLogger.logError(ObfuscatedStrings.decode("",
                    "") + e)
            }.collect { response ->
                if (response.code == 200) {
                    EventTracker.trackEvent(ObfuscatedStrings.decode("",
                        ""))
                    val ecpmData =
                        El.GetEcpmLevelResp.parseFrom(response.data.value.toByteArray())
                    PrefsHolder.instance().putInt(ObfuscatedStrings.decode("",
                        ""), ecpmData.level)

                    ecpmLevelFlow.value = ecpmData.level

                    AdLogger.logInfo(ObfuscatedStrings.decode("",
                        "") + ecpmData.level)
                    AdSlotManager.getInstance().clearAdCache()

                    onResult(ecpmData.level)
                } else {
                    AdLogger.logWarning(ObfuscatedStrings.decode("",
                        "") + response.msg)
                }
            }
        }
    }

    /**
     * 网络请求器
     */
    class MarketingRiskCollector( private val body: GetMarketingRisk.GetMarketingReq) {
        suspend fun execute() {
            val url = ObfuscatedStrings.decode("", "")
            val call = RequestSigner.post(url, body)
            val responseClass = ResponseTypes.typeOf(Response.CommonResponse::class.java)
            ResponseFlowBuilder.createResponseFlow<Response.CommonResponse>(
                "RktZRhFcVBcFYExHVnZfWWYNGksQ\n",
                "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n",
                responseClass,
                call,
                responseClass
            ).catch {
                marketingErrorHandler(this, it)
            }.collect(MarketingResponseCollector)
        }
    }
}
