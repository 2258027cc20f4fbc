/*
 * A single access point forwarding to AdTrackerFacade, AdShowState and DeviceChecks; get and
 * instance return the object itself, so Java callers can reach it either way.
 */
package app.ads.manager

import app.ads.network.AdShowState
import app.ads.network.DeviceChecks
import appconfig.AppConfig

/**
 * The tracking service as the app reaches it: its facade, its config, the ad-show state it keeps
 * and its action tracker.
 */
object AppRuntime {
    @JvmField
    val AdTrackerFacade: app.ads.manager.AdTrackerFacade = app.ads.manager.AdTrackerFacade

    @JvmStatic
    fun get(): AppRuntime = this

    @JvmStatic
    fun instance(): AppRuntime = this

    /**
     * Read from the facade on each call, never cached here.
     */
    @JvmStatic
    fun getConfig(): AppConfig = app.ads.manager.AdTrackerFacade.config

    fun config(): AppConfig = getConfig()

    val adShowState: AdShowState
        get() = AdShowState

    fun deviceChecks(): DeviceChecks = DeviceChecks

    object Tracker {
        /**
         * A static alias for Java that passes all arguments unchanged to
         * AdTrackerFacade.reportAction.
         */
        @JvmStatic
        fun reportActionWithTime(
            action: String,
            type: String,
            takeTime: Long,
            customParams: Map<String, Any>?,
            needReportPrevious: Boolean
        ) = app.ads.manager.AdTrackerFacade.reportAction(action, type, takeTime, customParams, needReportPrevious)
    }
}
