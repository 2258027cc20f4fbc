/*
 * Each flag reads AdTrackerFacade's config on every access, so it follows config changes; the
 * aliases all return the same show mode, three switches and VIP flag.
 */
package app.ads.network

import app.ads.manager.AdTrackerFacade

/**
 * Whether and how ads may show, as the tracking service's config says: the show mode the dialogs
 * pick their variant by, and the switches that block or limit ads.
 */
object AdShowState {
    // The device's id with the tracking service.
    @JvmField
    val hid: String = DeviceInfo.ldid

    fun getShowMode(): String? = AdTrackerFacade.config.showMode

    fun state(): String? = getShowMode()

    fun currentState(): String? = getShowMode()

    fun getTimestamp(): Long = DeviceInfo.launchTime

    @get:JvmName("enabled")
    val isEnabled: Boolean
        get() = AdTrackerFacade.config.isEnabled()

    val isAdEnabled: Boolean
        get() = isEnabled

    fun isAvailable(): Boolean = isEnabled

    /**
     * The JvmName keeps this getter from clashing on the JVM with the isBlocked() function below,
     * which has the same name and signature; isLimited needs the same.
     */
    @get:JvmName("blocked")
    val isBlocked: Boolean
        get() = AdTrackerFacade.config.isSuspended()

    fun isBlocked(): Boolean = isBlocked

    val isAdBlocked: Boolean
        get() = isBlocked

    fun isSuppressed(): Boolean = isBlocked

    @get:JvmName("limited")
    val isLimited: Boolean
        get() = AdTrackerFacade.config.isRestricted()

    fun isLimited(): Boolean = isLimited

    val isRestricted: Boolean
        get() = isLimited

    val isVip: Boolean
        get() = AdTrackerFacade.config.isVip()
}
