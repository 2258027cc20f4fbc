/*
 * Keeps two concurrent maps keyed by platform id, one of loaders and one of init tasks; a later
 * put for the same id replaces the earlier entry.
 */
package ad.flyweight

import app.init.AbstractInitTask
import java.util.concurrent.ConcurrentHashMap

/**
 * The per-platform ad loaders and platform init tasks, keyed by platform id. The ad cache asks it
 * for the loader of a unit's platform; a platform without a registered loader gets error 7001.
 */
object AdCacheHolder {
    private val loaders = ConcurrentHashMap<Int, AdLoaderBase>()
    private val contents = ConcurrentHashMap<Int, AbstractInitTask>()

    @JvmStatic
    val instance: AdCacheHolder
        get() = this

    /**
     * A null id returns null without a map lookup, the same result as an id with no loader.
     */
    fun loaderFor(platformId: Int?): AdLoaderBase? = platformId?.let { loaders[it] }

    fun putAd(platformId: Int, adLoader: AdLoaderBase) {
        loaders[platformId] = adLoader
    }

    fun getAd(platformId: Int): AdLoaderBase? = loaders[platformId]

    fun putContent(platformId: Int, contentTask: AbstractInitTask) {
        contents[platformId] = contentTask
    }

    fun getContent(platformId: Int): AbstractInitTask? = contents[platformId]

    // Drops the ads loaded so far; the loaders stay registered.
    fun clear() {
        AdCache.instance.clear()
    }
}
