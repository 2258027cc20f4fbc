// Stand-in for the maker's closed tracking SDK config: only the members this app calls. Its
// server-side switches keep their defaults: ads enabled, nothing restricted or suspended, no
// show mode, no VIP user.
package appconfig

/**
 * Every call returns at once and every switch gives a fixed answer, so callers may use it in any
 * order with no setup; ensureInitialized hands back the same instance for chaining.
 */
class AppConfig {
    fun ensureInitialized(): AppConfig = this

    fun requireReady() {}

    fun requireSessionReady() {}

    fun initialized() {}

    fun init() {}

    fun load() {}

    fun refresh() {}

    fun sync() {}

    /**
     * Returns showMode, which is always null.
     */
    fun getAdShowState(): String? = showMode

    fun isEnabled(): Boolean = true

    fun isRestricted(): Boolean = false

    fun isSuspended(): Boolean = false

    fun isVip(): Boolean = false

    // No show mode is set, so the dialogs use their default variants.
    val showMode: String?
        get() = null
}
