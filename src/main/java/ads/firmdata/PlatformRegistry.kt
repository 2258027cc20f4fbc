package ads.firmdata

import ads.placement.PlatformConfig
import app.base.CacheManager
import app.text.StringDecoder

object PlatformRegistry {

    @JvmStatic
    val instance: PlatformRegistry
        get() = this

    @JvmField
    val KEY_PLATFORM: String = StringDecoder.decode("",
        "")

    @JvmField
    val KEY_PLATFORM_EXTRA: String = StringDecoder.decode("",
        "")

    @JvmField
    val FIELD_NAME: String = StringDecoder.decode("",
        "")

    @JvmField
    val FIELD_CODE: String = StringDecoder.decode("",
        "")

    @JvmField
    val FIELD_TYPE: String = StringDecoder.decode("",
        "")

    @JvmField
    val FIELD_STYLE: String = StringDecoder.decode("",
        "")

    @JvmField
    val FIELD_ID: String = StringDecoder.decode("",
        "")

    // 平台ID到平台配置的映射，首次访问时创建
    val platforms: Map<Int, PlatformConfig> by lazy {
        mapOf(
            1 to PlatformConfig(1, CacheManager.getInstance().getStrategyFor(1)),
            2 to PlatformConfig(2, CacheManager.getInstance().getStrategyFor(2)),
            3 to PlatformConfig(3, CacheManager.getInstance().getStrategyFor(3)),
            5 to PlatformConfig(5, CacheManager.getInstance().getStrategyFor(5)),
            9 to PlatformConfig(9, CacheManager.getInstance().getStrategyFor(9)),
            1002 to PlatformConfig(1002, CacheManager.getInstance().getStrategyFor(1002)),
            1001 to PlatformConfig(1001, CacheManager.getInstance().getStrategyFor(1001)),
            1003 to PlatformConfig(1003, CacheManager.getInstance().getStrategyFor(1003)),
            1000 to PlatformConfig(1000, "")
        )
    }

    // 获取平台配置
    fun getPlatform(platformId: Int?): PlatformConfig? = platforms[platformId]

}
