package ads.coin.dialog

import app.remoteconfig.BaseBindingFragment

data class TabItem(
    val key: String,
    val titleRes: Int,
    val iconRes: Int,
    val bannerRes: Int,
    val fragment: BaseBindingFragment<*>,
    var type: TabBadgeType
) {
    // The main screen reads the tab under these names.
    val name: String
        get() = key
    val textResId: Int
        get() = titleRes
    val normalIconResId: Int
        get() = iconRes
    val selectedIconResId: Int
        get() = bannerRes
    var adorn: TabBadgeType
        get() = type
        set(value) {
            type = value
        }
}
