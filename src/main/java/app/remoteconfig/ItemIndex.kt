package app.remoteconfig

/**
 * 编号配置类
 */
data class ItemIndex(
    val value: Int
)
