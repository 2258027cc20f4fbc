/*
 * Forwards ad lifecycle reports, custom tracking actions, login settings and config reads from app
 * code to the shared ad, tracking, login and config holders, so callers need only this one object.
 * Each report method looks up its holder on every call and passes its arguments through in the
 * same order. The one addition is the zero take time in the short reportAction form. initialize
 * wires up bootstrap, app context, ad manager and tracker once, and @JvmStatic lets Java call
 * every member but refresh without an instance.
 */
package app.ads.manager

import account.LoginServiceHolder
import adaction.ActionType
import admanager.AdManager
import adreport.AdEventHolder
import android.app.Application
import android.content.Context
import appconfig.AppConfig
import bootstrap.Bootstrap
import app.permission.AppContextHolder
import core.ConfigStore
import login.LoginCallback
import startup.Startup
import tracking.TrackerHolder

object AdTrackerFacade {
    // Guards against running initialize more than once
    @JvmField
    var initialized = false

    @JvmStatic
    fun reportAdRequest(
        adSlotUuid: String,
        slotId: Int,
        modelId: Int,
        adPlatformId: Int,
        platformAdId: String
    ) {
        AdEventHolder.instance().value
            .reportAdRequest(adSlotUuid, slotId, modelId, adPlatformId, platformAdId)
    }

    @JvmStatic
    fun reportAdModel(
        adSlotUuid: String,
        slotId: Int,
        modelId: Int,
        adPlatformId: Int,
        platformAdId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        ecpm: Int,
        advertStatus: Int,
        requestInfo: String
    ) {
        AdEventHolder.instance().value
            .reportAdModel(
                adSlotUuid,
                slotId,
                modelId,
                adPlatformId,
                platformAdId,
                waterfallPlatformId,
                waterfallId,
                ecpm,
                advertStatus,
                requestInfo
            )
    }

    @JvmStatic
    fun reportAdAction(
        action: ActionType,
        adSlotUuid: String,
        slotId: Int,
        modelId: Int,
        adPlatformId: Int,
        platformAdId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        ecpm: Int,
        loadDurationMs: Int,
        exposeTimestamp: Long,
        adSourceId: String
    ) {
        // Forwards to reportAdEvent with the action first, then the same slot, platform and
        // waterfall fields that reportAdModel takes, plus load duration, exposure time and ad
        // source.
        AdEventHolder.instance().value
            .reportAdEvent(
                action,
                adSlotUuid,
                slotId,
                modelId,
                adPlatformId,
                platformAdId,
                waterfallPlatformId,
                waterfallId,
                ecpm,
                loadDurationMs,
                exposeTimestamp,
                adSourceId
            )
    }

    @JvmStatic
    fun reportAdFailure(
        adSlotUuid: String,
        slotId: Int,
        modelId: Int,
        adPlatformId: Int,
        platformAdId: String,
        ecpm: Int,
        code0: Int,
        code1: Int,
        fullMessage: String,
        csjAdTimes: Int
    ) {
        // Failure reports go to reportAdLoadOrShowFail, so one call covers both a failed load and
        // a failed show; code0 and code1 are passed through unchanged.
        AdEventHolder.instance().value
            .reportAdLoadOrShowFail(
                adSlotUuid,
                slotId,
                modelId,
                adPlatformId,
                platformAdId,
                ecpm,
                code0,
                code1,
                fullMessage,
                csjAdTimes
            )
    }

    @JvmStatic
    fun reportAdPrice(slotId: Int, platformId: Int, platformAdId: String, price: Int) {
        AdEventHolder.instance().value.reportAdPrice(slotId, platformId, platformAdId, price)
    }

    @JvmStatic
    fun reportAction(
        action: String,
        type: String,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean
    ) {
        TrackerHolder.instance().value.report(action, type, 0L, customParams, needReportPrevious)
    }

    @JvmStatic
    fun reportAction(
        action: String,
        type: String,
        takeTime: Long,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean
    ) {
        TrackerHolder.instance().value.report(action, type, takeTime, customParams, needReportPrevious)
    }

    @JvmStatic
    fun initialize(
        application: Application,
        epConfig: EpConfig,
        trackConfig: TrackConfig? = null,
        bwInitializedCallback: InitCallback? = null
    ) {
        if (initialized) {
            return
        }
        // The flag is set before any step runs, so if a later step throws, another call returns
        // early and does not retry.
        initialized = true

        // trackConfig and bwInitializedCallback may be null and are handed on as null.
        Bootstrap.init()
        AppContextHolder.instance(application, epConfig)
        AdManager.instance().init(application, epConfig, bwInitializedCallback)
        TrackerHolder.instance().value.initialize(application, trackConfig)
    }

    @JvmStatic
    fun start() {
        Startup.start()
    }

    /**
     * The JvmName makes Java see this getter as configValue(), leaving getConfig() and config()
     * free as separate static names; all three read ConfigStore.config.value on each call and keep
     * no copy here.
     */
    @JvmStatic
    @get:JvmName("configValue")
    val config: AppConfig
        get() = ConfigStore.config.value

    @JvmStatic
    fun getConfig(): AppConfig = config

    @JvmStatic
    fun config(): AppConfig = config

    @JvmStatic
    fun setAttributionStatus(atrbStatus: Boolean) {
        LoginServiceHolder.instance().value.setAttributionStatus(atrbStatus)
    }

    @JvmStatic
    fun setPreviousActionsMaxSize(previousActionsMaxSize: Int) {
        TrackerHolder.instance().value.setPreviousActionsMaxSize(previousActionsMaxSize)
    }

    @JvmStatic
    fun addLoginCallback(loginCallback: LoginCallback?) {
        LoginServiceHolder.instance().value.addLoginCallback(loginCallback)
    }

    @JvmStatic
    fun prefetchAds(context: Context) {
        AdManager.instance().prefetchAds(context)
    }

    @JvmStatic
    fun clearPendingActions() {
        AdManager.instance().clearPendingActions()
    }

    // The forms the reward dialogs reach it in, five seconds after an ad click
    @JvmStatic
    fun getInstance(): AdTrackerFacade = this

    fun refresh() = clearPendingActions()
}
