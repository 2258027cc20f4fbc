/*
 * Sets up the app in one fixed order at process start: context holders, lifecycle observers,
 * logging, channel, the ad cache with its four adapters, ad tracking, wallet observers, time sync,
 * remote config and shortcuts.
 */
package neo.android.ctscroge.tjb

import ObreZa.GdtAdapterFactory
import ad.sdk.adapter.KsAdProviderFactory
import ads.anythink.MediationSdkInitializer
import ads.banner.PangleAdapter
import android.app.Application
import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.ad.overlay.SceneRecallHandler
import app.ads.manager.AdTrackerFacade
import app.ads.manager.EpConfig
import app.ads.manager.TrackConfig
import app.base.CacheSdk
import app.base.ClusterConfig
import app.json2.TimeSync
import app.launch.AppInitializer
import app.permission.AppContextHolder
import app.remoteconfig.ForegroundTracker
import app.remoteconfig.RemoteConfigManager
import app.reward2.WalletManager
import app.text.AdEventReporter
import channel.ChannelManager
import logging.LogConfig
import provider.ContextHolder
import shortcut.ShortcutHelper

/**
 * The application: runs the start-up code the app has, then tells the splash screen (through [AppInitializer]) that
 * it may go on.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Manifest providers fill these on a device; set them here too, before anything reads them.
        AppContextHolder.setContext(this)
        ContextHolder.getInstance().setContext(this)
        // Registered early so that the tracker has seen each activity by the time the ad cache's
        // activity provider asks it for the current one.
        registerActivityLifecycleCallbacks(ForegroundTracker.instance)
        SceneRecallHandler.register(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver.SINGLETON)
        LogConfig.configure(LogConfig.Builder())
        ChannelManager.init(this, "")
        CacheSdk.init(this, ClusterConfig.Builder().withTrackListener(AdEventReporter()).withActivityProvider { ForegroundTracker.instance.currentActivity }.build())
        // Each adapter is stored under its platform id from the companion, after CacheSdk.init.
        CacheSdk.putAd(PLATFORM_GDT, GdtAdapterFactory())
        CacheSdk.putAd(PLATFORM_KUAISHOU, KsAdProviderFactory())
        CacheSdk.putAd(PLATFORM_PANGLE, PangleAdapter())
        CacheSdk.putAd(PLATFORM_ANYTHINK, MediationSdkInitializer())
        AdTrackerFacade.initialize(this, EpConfig(), TrackConfig())
        // start runs only after initialize has been given the application and both configs.
        AdTrackerFacade.start()
        WalletManager.startObservers()
        TimeSync.syncTime()
        // The empty callback ignores the fetch's outcome.
        RemoteConfigManager.fetchConfig {}
        ShortcutHelper.getInstance().refresh(this)
        // Last, so every step above has run before start-up is reported done.
        AppInitializer.markStarted()
    }

    companion object {
        // The ad platforms' ids in the ad strategy.
        const val PLATFORM_GDT = 2
        const val PLATFORM_KUAISHOU = 5
        const val PLATFORM_PANGLE = 1001
        const val PLATFORM_ANYTHINK = 1002
    }
}
