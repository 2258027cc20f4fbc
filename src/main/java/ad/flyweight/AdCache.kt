/*
 * Caches ad objects keyed by platform ad id and size. Each one is built through a platform loader
 * on first request, and entries are dropped when they age out or reach certain states. obtainAd
 * builds an entry, or caches an AdFailure when there is no loader or no ad. requestAd hands that
 * entry to a caller and starts its load. loadAd is the main entry point: it evicts through
 * evictIfStale, then uses the cached object's state to decide whether to load, wait, answer at
 * once or rebuild. A coroutine started in the constructor sweeps the shared map with the same
 * rule, so callers and the sweep touch the map concurrently.
 */
package ad.flyweight

import android.os.SystemClock
import ad.flyweight.AdFlyweight2 as IAdFlyweight
import app.ads.error.BaseError
import app.ads.error.ErrorCode7001
import app.ads.error.ErrorCode7002
import app.ads.error.ErrorCode7003
import app.base.SdkContext
import app.text.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import Tracking.Logger

class AdCache {
    companion object {

        // 单位：毫秒
        const val MAX_AGE_MS = 3000 * 1000L // 50分钟
        /**
         * 30,000 ms, so the first sweep runs 30 s after construction and each later one 30 s after
         * the previous scan ends.
         */
        const val CLEANUP_INTERVAL_MS = 30 * 1000L // 自动清理间隔

        /**
         * Lazy synchronized singleton. The constructor is still public, and every AdCache built
         * starts its own endless sweep on GlobalScope.
         */
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdCache() }
    }

    /**
     * Keys have the form platformAdId_width_height. The same string is rebuilt in every method, so
     * all of them must keep that exact format to hit the same entry.
     */
    private val cache: ConcurrentHashMap<String, IAdFlyweight?> = ConcurrentHashMap()

    init {
        val cleanupLock = Mutex()
        val scope = GlobalScope
        // The loop never exits, and clear does not stop it, so the sweep outlives any single use
        // of the cache.
        scope.launch {
            withContext(Dispatchers.IO) {
                cleanupLock.withLock {
                    delay(CLEANUP_INTERVAL_MS)
                    while (true) {
                        // ConcurrentHashMap iterators tolerate concurrent writes, so entries added
                        // or removed by callers during a scan do not throw here.
                        val iterator = cache.iterator()
                        while (iterator.hasNext()) {
                            if (evictIfStale(iterator.next().value)) {
                                iterator.remove()
                            }
                        }
                        delay(CLEANUP_INTERVAL_MS)
                    }
                }
            }
        }
    }

    /**
     * Returns false (keep) only for a non-null entry younger than MAX_AGE_MS that is either not an
     * AdFlyweight or an AdFlyweight whose state is outside 3 to 6. Null, aged-out and state 3 to 6
     * entries all return true. Example: an AdFlyweight in state 4 started 10 minutes ago returns
     * true, but it is not destroyed.
     */
    fun evictIfStale(adFlyweight: IAdFlyweight?): Boolean {
        // 删除超过50分钟的广告
        if (adFlyweight != null && SystemClock.elapsedRealtime() - adFlyweight.startTime < MAX_AGE_MS && (adFlyweight !is AdFlyweight || adFlyweight.state !in arrayOf(
                3, 4, 5, 6
            ))
        ) {
            return false
        }
        // Reads as (non-null and aged out) or (AdFlyweight in state 5). Only these cases call
        // destroy, so entries in states 3, 4 and 6 that are still young are dropped without
        // destroy.
        if (adFlyweight != null && SystemClock.elapsedRealtime() - adFlyweight.startTime >= MAX_AGE_MS || adFlyweight is AdFlyweight && adFlyweight.state == 5) {
            Logger.writer.tag(StringDecoder.decode("", ""))
                .warn(
                    StringDecoder.decode("", "") + adFlyweight +
                        StringDecoder.decode("", "") + adFlyweight.state
                )
            adFlyweight.destroy()
        }
        return true
    }

    /**
     * Returns the existing entry untouched when the key is present, whatever its state. The loader
     * and createAd are used only when the key is absent.
     */
    fun obtainAd(adInfo: AdRequest): IAdFlyweight? {
        // Example: platformAdId "p1" at 320 by 50 gives "p1_320_50". A null id gives
        // "null_320_50".
        val cacheKey = "${adInfo.platformAdId}_${adInfo.adWidth}_${adInfo.adHeight}"
        // 已有缓存不再创建新的对象
        if (!cache.containsKey(cacheKey)) {
            val adLoader = AdCacheHolder.instance.loaderFor(adInfo.platformInfo?.platformId)
            if (adLoader == null) {
                Logger.writer.tag(StringDecoder.decode("", ""))
                    .error(
                        StringDecoder.decode(
                            "",
                            ""
                        ) + adInfo.platformInfo?.platformId
                    )
                // The failure is stored under the key, so later calls return the same AdFailure
                // without asking a loader again until the entry is evicted.
                cache.put(cacheKey, AdFailure(ErrorCode7001()))
                return cache[cacheKey]
            }
            if (!adLoader.started || !adLoader.started) {
                // The loader gets the SDK context before createAd. The !! throws if that context
                // has not been set.
                adLoader.requestAd(SdkContext.instance.context!!)
            }
            Logger.writer.tag(StringDecoder.decode("", ""))
                .info(StringDecoder.decode("", "") + adLoader::class.simpleName)
            val adFlyweight = adLoader.createAd(adInfo)
            if (adFlyweight == null) {
                Logger.writer.tag(StringDecoder.decode("", ""))
                    .error(
                        StringDecoder.decode(
                            "",
                            ""
                        ) + adInfo.modelId
                    )
                cache.put(cacheKey, AdFailure(ErrorCode7002()))
                return cache[cacheKey]
            }
            cache.put(cacheKey, adFlyweight)
            Logger.writer.tag(StringDecoder.decode("", ""))
                .info(
                    StringDecoder.decode("", "") + adFlyweight::class.simpleName +
                        StringDecoder.decode("", "") + adInfo
                )
        }
        // Reads back from the map rather than returning the local, so a concurrent sweep removing
        // the entry makes this null.
        return cache[cacheKey]
    }

    /**
     * Every non-null entry is destroyed before it is removed, leaving the map empty.
     */
    fun clear() {
        val iterator = cache.iterator()
        while (iterator.hasNext()) {
            iterator.next().value?.destroy()
            iterator.remove()
        }
    }

    /**
     * Yields a price only for an AdFlyweight entry. A missing key or any other entry type gives
     * null.
     */
    fun getAdValue(platformAdId: String?, adWidth: Int, adHeight: Int): Int? {
        val cacheKey = "${platformAdId}_${adWidth}_${adHeight}"
        val cachedFlyweight = cache[cacheKey]
        return if (cachedFlyweight is AdFlyweight) cachedFlyweight.getPriceValue() else null
    }

    fun isFailed(platformAdId: String?, adWidth: Int, adHeight: Int): Boolean {
        val cacheKey = "${platformAdId}_${adWidth}_${adHeight}"
        val cachedFlyweight = cache[cacheKey]
        return cachedFlyweight != null && cachedFlyweight.state == 2
    }

    // True when a request for the unit would start a new load: nothing cached, or the cached
    // entry has been shown, failed or destroyed.
    fun canLoad(platformAdId: String?, adWidth: Int, adHeight: Int): Boolean {
        val cacheKey = "${platformAdId}_${adWidth}_${adHeight}"
        val cachedFlyweight = cache[cacheKey]
        return cachedFlyweight == null || cachedFlyweight.state in 3..6
    }

    /**
     * Both this and isFailed are plain reads: they do not evict stale entries first.
     */
    fun isLoading(platformAdId: String?, adWidth: Int, adHeight: Int): Boolean {
        val cacheKey = "${platformAdId}_${adWidth}_${adHeight}"
        val cachedFlyweight = cache[cacheKey]
        return cachedFlyweight != null && cachedFlyweight.state == 1
    }

    /**
     * Builds an AdRequest from the item and the given size, then reports the result through the
     * listener. If obtainAd gives null, the listener receives an AdFailure with ErrorCode7003.
     */
    fun requestAd(adTrackData: AdRequestItem, flyweightCallback: AdLoadedListener?, adWidth: Int, adHeight: Int): IAdFlyweight? {
        val adRequest = AdRequest(
            adTrackData.slotId,
            adTrackData.platformInfo,
            adTrackData.platformAdId,
            adTrackData.modelId?.toInt(),
            "",
            adWidth,
            adHeight
        )
        val adFlyweight = obtainAd(adRequest)
        if (adFlyweight == null) {
            flyweightCallback?.onAdLoaded(AdFailure(ErrorCode7003()))
        } else if (adFlyweight is AdFlyweight) {
            // The listener is attached before load() is called. onAdFailed delivers an AdFailure
            // wrapping the error, and onAdClosed delivers the ad itself.
            adFlyweight.addLoadCallback(object : AdErrorListener {
                override fun onAdFailed(adError: BaseError) {
                    flyweightCallback?.onAdLoaded(AdFailure(adError))
                }

                override fun onAdClosed() {
                    flyweightCallback?.onAdLoaded(adFlyweight)
                }
            })
            adFlyweight.load()
        } else {
            flyweightCallback?.onAdLoaded(adFlyweight)
        }
        // Re-stores the result under the key built the same way as obtainAd's.
        cache.put("${adTrackData.platformAdId}_${adWidth}_${adHeight}", adFlyweight)
        return adFlyweight
    }

    /**
     * Unlike requestAd, this first evicts the entry by the evictIfStale rule. It then answers from
     * the cache where the entry's state allows.
     */
    fun loadAd(
        adTrackData: AdRequestItem,
        adFlyweightCallback: AdLoadedListener,
        adWidth: Int,
        adHeight: Int,
    ) {
        val cacheKey = "${adTrackData.platformAdId}_${adWidth}_${adHeight}"
        // 过期或销毁的移除
        if (evictIfStale(cache[cacheKey])) {
            cache.remove(cacheKey)
        }
        val cachedFlyweight = cache[cacheKey]
        if (cachedFlyweight == null) {
            Logger.writer.tag(StringDecoder.decode("", ""))
                .info(
                    StringDecoder.decode(
                        "",
                        ""
                    ) + cacheKey
                )
            requestAd(adTrackData, adFlyweightCallback, adWidth, adHeight)
            return
        }
        // A non-AdFlyweight entry, such as a cached failure, is handed straight back without any
        // retry.
        if (cachedFlyweight !is AdFlyweight) {
            Logger.writer.tag(StringDecoder.decode("", ""))
                .error(
                    StringDecoder.decode("", "") + cacheKey +
                        StringDecoder.decode(
                            "",
                            ""
                        ) + cachedFlyweight
                )
            adFlyweightCallback.onAdLoaded(cachedFlyweight)
            return
        }
        Logger.writer.tag(StringDecoder.decode("", ""))
            .info(
                StringDecoder.decode("", "") + cacheKey +
                    StringDecoder.decode("", "") + cachedFlyweight.state
            )
        // Any state outside 0 to 6 matches no branch, so the listener is never called.
        when (cachedFlyweight.state) {
            0 -> {
                cachedFlyweight.addLoadCallback(object : AdErrorListener {
                    override fun onAdFailed(adError: BaseError) {
                        adFlyweightCallback.onAdLoaded(AdFailure(adError))
                    }

                    override fun onAdClosed() {
                        adFlyweightCallback.onAdLoaded(cachedFlyweight)
                    }
                })
                cachedFlyweight.load()
            }

            // Adds only a listener, without calling load again, so callers arriving during one
            // load all share it.
            1 -> {
                cachedFlyweight.addLoadCallback(object : AdErrorListener {
                    override fun onAdFailed(adError: BaseError) {
                        adFlyweightCallback.onAdLoaded(AdFailure(adError))
                    }

                    override fun onAdClosed() {
                        adFlyweightCallback.onAdLoaded(cachedFlyweight)
                    }
                })
            }

            // The listener gets the entry at once.
            2 -> {
                adFlyweightCallback.onAdLoaded(cachedFlyweight)
            }

            // evictIfStale has already removed entries in states 3 to 6, so these branches run
            // only if the state changed after that check or another thread stored a new entry in
            // between.
            3, 4 -> {
                cache.remove(cacheKey)
                requestAd(adTrackData, adFlyweightCallback, adWidth, adHeight)
            }

            5, 6 -> {
                cache.remove(cacheKey)
                requestAd(adTrackData, adFlyweightCallback, adWidth, adHeight)
            }
        }
    }
}
