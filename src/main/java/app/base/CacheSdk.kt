package app.base

import ad.flyweight.AdCacheHolder
import ad.flyweight.AdLoaderBase
import android.app.Application
import app.init.AbstractInitTask

object CacheSdk {

    @JvmField
    var initialized = false

    @JvmStatic
    fun init(application: Application, clusterConfig: ClusterConfig) {
        if (initialized) return
        initialized = true
        ConduitProxy.getLazyInstance().init(application, clusterConfig)
    }

    @JvmStatic
    fun setStrategy(strategy: String) {
        ConduitProxy.getLazyInstance().setStrategy(strategy)
    }

    fun putContent(platformId: Int, contentWorkshop: AbstractInitTask) {
        AdCacheHolder.putContent(platformId, contentWorkshop)
    }

    fun putAd(platformId: Int, adWorkshop: AdLoaderBase) {
        AdCacheHolder.putAd(platformId, adWorkshop)
    }

    fun getAd(platformId: Int): AdLoaderBase? = AdCacheHolder.getAd(platformId)
}
