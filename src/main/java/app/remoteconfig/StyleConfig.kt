package app.remoteconfig

/**
 * 分组配置数据类
 */
data class StyleConfig(
    val interval: Int,
    val styles: List<StyleItem?>?
)
