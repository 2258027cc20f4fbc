// Stand-in for the maker's closed tracking SDK config store: only the members this app calls.
package core

import appconfig.AppConfig

/**
 * The first read of config.value builds one AppConfig, and later reads share it.
 */
object ConfigStore {
    @JvmField
    val config: Lazy<AppConfig> = lazy { AppConfig() }
}
