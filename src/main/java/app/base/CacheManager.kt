package app.base

import ad.flyweight.AdCacheHolder
import app.ads.config.AdConfig2
import app.ads.config.AdConfigJson2
import Tracking.Logger.AdLogger
import app.prefs.PrefsHolder
import app.text.StringDecoder.decode

class CacheManager private constructor() {
    @JvmField
    var cachedConfig: AdConfig2? = null
    @JvmField
    var storedConfig: AdConfig2? = null

    @JvmField
    val prefsKey = decode("", "")

    fun getStrategyFor(platformCode: Int): String? {
        val content = loadConfig()?.platformInfo?.get(platformCode)
        AdLogger.logger(decode("", "")).info(decode("", "") + content)
        return content
    }

    // Uses the strategy saved by setStrategy unless the default strategy is forced
    fun loadConfig(): AdConfig2? {
        val context = SdkContext
        if (!context.getConfig().isUseDefaultStrategy) {
           cachedConfig?.let {
                applyPlatforms(it.contents)
                return cachedConfig
            }
            val config = PrefsHolder.getInstance().getString(prefsKey, "")
            if (!config.isNullOrEmpty()) {
                cachedConfig = AdConfigJson2.parse(config)
                applyPlatforms(cachedConfig?.contents)
                AdLogger.logger(decode("", "")).info(decode("", "") + cachedConfig)
                return cachedConfig
            }
        }
        storedConfig?.let { return storedConfig }
        val content = context.getConfig().privacyConfig.getValue()
        if (!content.isNullOrEmpty()) {
            storedConfig = AdConfigJson2.parse(content)
            applyPlatforms(storedConfig?.contents)
            AdLogger.logger(decode("", "")).info(decode("", "") + storedConfig)
            return storedConfig
        }
        return null
    }

    fun applyPlatforms(platformList: List<Int>?) {
        if (platformList == null) return
        for (type in platformList) {
            val platform = AdCacheHolder.getContent(type)
            if (platform == null) {
                AdLogger.logger(decode("", "")).warn(decode("", "") + type)
                continue
            }
            if (!(platform.isDelayedInitDone() && platform.isDelayedInitDone())) {
                AdLogger.logger(decode("", "")).warn(decode("", "") + type)
                val context = SdkContext.appContext!!
                platform.startInit(context)
            }
        }
    }

    fun setStrategy(strategy: String) {
        val parsed = AdConfigJson2.parse(strategy)
        if (parsed != null) {
            cachedConfig = parsed
            applyPlatforms(parsed.contents)
            PrefsHolder.getInstance().putString(prefsKey, strategy)
            AdLogger.logger(decode("", "")).info(decode("", "") + strategy)
        } else {
            AdLogger.logger(decode("", "")).warn(decode("", ""))
        }
    }

    companion object {
        private val lazyInstance = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CacheManager() }

        @get:JvmName("instanceValue")
        val instance: CacheManager get() = lazyInstance.value

        fun getInstance(): CacheManager = instance

        fun getLazy(): CacheManager = instance
    }
}
