package app.account

import app.prefs.PrefsHolder
import ad.slot.AdSlotManager
import androidx.core.app.proto.El
import androidx.core.app.proto.GetMarketingRisk
import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.Response
import app.json.RequestSigner
import Tracking.Logger.AdLogger
import app.remoteconfig.ResponseFlowBuilder
import app.remoteconfig.ClassReferences as ResponseTypes
import app.text.ObfuscatedStrings
import app.tracking.EventTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * 用户信息管理器
 * 负责从服务器获取用户信息，并将其存储到本地。支持回调机制来处理加载成功或失败的情况。
 *
 * 此类处理获取用户信息的请求，并提供成功和失败的回调处理。
 */

object UserManager {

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
                MarketingErrorHandler().handleError(it)
            }.collect(MarketingResponseCollector.instance)
        }
    }
}
