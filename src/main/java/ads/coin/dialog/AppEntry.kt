package ads.coin.dialog

import android.graphics.drawable.Drawable

/**
 * 应用条目数据类
 *
 * 表示单个应用的基本信息，包括图标、名称和流量计数。
 */
data class AppEntry(
    val appIcon: Drawable,
    val appName: String,
    var appFlowCount: Long
) {
    // The list reads the entry under these names.
    val icon: Drawable
        get() = appIcon
    val name: String
        get() = appName
    val flowCount: Long
        get() = appFlowCount
}
