/*
 * Every entry point calls RemoteConfigManager.getConfig and discards the result. config and
 * ConfigHolder.getConfig return this object itself, not the remote config.
 */
package app.reward.dialog

import app.remoteconfig.RemoteConfigManager

/** Makes sure the remote config that [FeatureGate] reads is loaded before the gate is asked. */
object ConfigStore {
    val config: ConfigStore
        get() = this

    fun refresh() {
        RemoteConfigManager.getConfig()
    }

    fun initialized() = refresh()

    fun load() = refresh()

    fun sync() = refresh()

    object ConfigHolder {
        fun getConfig(): ConfigStore = ConfigStore
    }
}
