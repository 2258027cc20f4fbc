package app.remoteconfig

/**
 * App配置数据类
 */
data class AppConfig(
    val stayHoldTime: Long?,
    val pureAdditionalAd: Boolean?,
    val pureShowAd: Boolean?,
    val wechatAppId: String?,
    val mapAppKey: String?,
    val stdEcpm: Int?,
    val appRewardSystem: RewardSystem?,
    val recallNotificationConfig: StyleConfig?,
    val itemIndex: ItemIndex?
) {
    // The recall-shortcut setting under the name the config manager reads.
    val recallShortcut: ItemIndex?
        get() = itemIndex
}
