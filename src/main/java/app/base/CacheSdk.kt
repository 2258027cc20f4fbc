package app.base

import ObreZa.GdtAdapterFactory
import ad.flyweight.AdCacheHolder
import ad.flyweight.AdLoaderBase
import ad.sdk.adapter.KsAdProviderFactory
import ads.anythink.MediationSdkInitializer
import ads.banner.PangleAdapter
import android.app.Application
import app.init.AbstractInitTask

object CacheSdk {

    @JvmField
    var initialized = false

    @JvmStatic
    fun init(application: Application, clusterConfig: ClusterConfig) {
        if (initialized) return
        initialized = true
        ConduitProxy.getInstance().init(application, clusterConfig)
    }

    @JvmStatic
    fun setStrategy(strategy: String) {
        ConduitProxy.getInstance().setStrategy(strategy)
    }

    fun putContent(platformId: Int, contentWorkshop: AbstractInitTask) {
        AdCacheHolder.putContent(platformId, contentWorkshop)
    }

    fun putAd(platformId: Int, adWorkshop: AdLoaderBase) {
        AdCacheHolder.putAd(platformId, adWorkshop)
    }

    fun getAd(platformId: Int): AdLoaderBase? = AdCacheHolder.getAd(platformId)

    // Registers every platform's ad loader under its platform id (its adType), so that a slot
    // request for a unit of that platform reaches it. The application calls this once at start.
    @JvmStatic
    fun registerLoaders() {
        val loaders = listOf(GdtAdapterFactory(), KsAdProviderFactory(), PangleAdapter(), MediationSdkInitializer())
        for (loader in loaders) {
            putAd(loader.adType, loader)
        }
    }
}
