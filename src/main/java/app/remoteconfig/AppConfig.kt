package app.remoteconfig

import app.ad.express.ToStringBuilders
import app.text.ObfuscatedStrings

data class AppConfig(
    var stayHoldTime: Long?,
    var pureAdditionalAd: Boolean?,
    var pureShowAd: Boolean?,
    val wechatAppId: String?,
    val mapAppKey: String?,
    val stdEcpm: Int?,
    var appRewardSystem: AppRewardSystem?,
    val recallNotificationConfig: StyleConfig?,
    val recallShortcutConfig: ItemIndex?,
) {
    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String =
        StringBuilder().apply {
            append(ObfuscatedStrings.decode("",
                ""))
            append(stayHoldTime)
            append(ObfuscatedStrings.decode("",
                ""))
            append(pureAdditionalAd)
            append(ObfuscatedStrings.decode("",
                ""))
            append(pureShowAd)
            append(ObfuscatedStrings.decode("",
                ""))
            ToStringBuilders.appendWithLabel(this, wechatAppId, "",
                "")
            ToStringBuilders.appendWithLabel(this, mapAppKey, "",
                "")
            append(stdEcpm)
            append(ObfuscatedStrings.decode("",
                ""))
            append(appRewardSystem)
            append(ObfuscatedStrings.decode("",
                ""))
            append(recallNotificationConfig)
            append(ObfuscatedStrings.decode("",
                ""))
            append(recallShortcutConfig)
            append(')')
        }.toString()
}
