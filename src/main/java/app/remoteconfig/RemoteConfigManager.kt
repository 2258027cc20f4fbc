package app.remoteconfig

import androidx.core.app.proto.GetAppCfg
import androidx.core.app.proto.Response
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.json.CommonParamsFactory
import app.json.RequestSigner
import app.text.StringDecoder as StringCipher
import eventbus.EventBus
import eventbus.ServiceLocator
import Tracking.Logger as AppLogger
import provider.ContextHolder
import shortcut.ShortcutHelper
import app.prefs.PrefsHolder as PrefsStore

object RemoteConfigManager {
    private const val STRING_KEY = "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"

    private val configKey = StringCipher.decode("", STRING_KEY)
    private var cachedConfig: AppConfig? = null
    
    private val defaultLimits = lazy {
        AppRewardSystem(666, 666, 1332, 1332, 5000, listOf(5000, 10000), 100)
    }
    
    fun getConfig(): AppConfig? {
        if (cachedConfig == null) {
            val prefs = PrefsStore.getInstance()
            if (prefs.contains(configKey)) {
                val json = PrefsStore.getInstance().getString(configKey, null)
                cachedConfig = parseAppConfig(json)
            }
        }
        return cachedConfig
    }
    
    fun getLimits(): AppRewardSystem = getConfig()?.appRewardSystem ?: getDefaultLimits()
    
    fun getDefaultLimits(): AppRewardSystem = defaultLimits.value
    
    fun isEnabled(): Boolean = getConfig()?.recallShortcut?.value == 1

    // The forms callers reach the manager and its values under.
    val instance: RemoteConfigManager
        get() = this

    val config: AppConfig?
        @JvmName("configValue") get() = getConfig()

    val limits: AppRewardSystem
        @JvmName("limitsValue") get() = getLimits()

    val rewardConfig: AppRewardSystem
        get() = getLimits()

    fun coinConfig(): AppRewardSystem = getLimits()

    // The coins to one unit of money, which the novice reward is divided by
    val total: Int
        get() = getLimits().tokenRate

    object Flags {
        @JvmStatic
        fun isEnabled(): Boolean = RemoteConfigManager.isEnabled()
    }
    
    fun fetchConfig(onEnd: () -> Unit) {
        val request = GetAppCfg.GetAppCfgRequest.newBuilder().setCommon(CommonParamsFactory.buildCommonParams()).build()
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val call = RequestSigner.createCall(StringCipher.decode("", STRING_KEY), request)
            val responseType = responseTypeOf(Response.CommonResponse::class.java)
            ResponseFlowBuilder.createResponseFlow("RktZRhFcVBcFYExHVnZfWWYNGksQ\n", STRING_KEY, responseType, call, responseType)
                .catch { onEnd() }
                .collect {
                    if (it.code == 200) {
                        val config = GetAppCfg.GetAppCfgResponse.parseFrom(it.data.value).content
                        val json = RequestSigner.decodeContent(config)
                        AppLogger.log(StringCipher.decode("", STRING_KEY) + json)
                        if (json.isNotEmpty()) {
                            PrefsStore.getInstance().putString(configKey, json)
                            cachedConfig = parseAppConfig(json)
                            // A missing recall-shortcut setting counts as off
                            if ((getConfig()?.recallShortcut?.value ?: 0) == 0) {
                                ShortcutHelper.getInstance().refresh(ContextHolder.lazy.requireContext())
                            }
                            getConfig()?.mapAppKey?.takeIf(String::isNotEmpty)?.also {
                                val mapConfig = MapConfig(it)
                                ServiceLocator.get(EventBus::class.java).send(MapConfig::class.java.name, mapConfig, 0L)
                            }
                        }
                    }
                    onEnd()
                }
        }
    }
}
