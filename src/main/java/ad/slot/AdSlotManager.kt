package ad.slot

import androidx.lifecycle.LifecycleOwner
import ad.flyweight.AdCacheHolder
import ad.flyweight.AdFlyweight
import ad.flyweight.AdFlyweight2
import ad.flyweight.AdLoadedListener
import ad.flyweight.AdCache
import ad.flyweight.AdRequestItem
import ads.firmdata.PlatformRegistry
import ads.loader.LoadCallback
import ads.loader.SlotCache
import app.ad.express.ToStringBuilders as IntFieldAppender
import app.ad.express.ToStringBuilders as StringFieldAppender
import app.ads.config.AdConfig
import app.ads.config.AdConfig2
import app.base.SdkContext
import app.text.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AdSlotManager {
    private var adEventCallback: EventCallback? = null
    fun getAdEventCallback(): EventCallback? {
        return this.adEventCallback
    }
    fun getAdValue(slotId: Int): Int? {
        return getAdValueForSize(slotId, 0, 0)
    }
    fun getAdValueForSize(slotId: Int, adWidth: Int = 0, adHeight: Int = 0): Int? {
        val slot = SlotCache.getInstanceLazy().findSlot(slotId)
        val arrayList = ArrayList<AdConfig?>()
        slot?.biddingAD?.waterfall?.let { arrayList.addAll(it) }
        slot?.priceAD?.waterfall?.let { arrayList.addAll(it) }
        slot?.bottomAD?.waterfall?.let { arrayList.addAll(it) }
        // Only the first configured ad unit is consulted.
        for (adConfig in arrayList) {
            return AdCache.instance.getAdValue(adConfig?.adId, adWidth, adHeight)
        }
        return null
    }
    fun hasAd(slotId: Int): Boolean {
        return hasAdWithSize(slotId, 0, 0)
    }
    fun hasAdWithSize(slotId: Int, adWidth: Int, adHeight: Int): Boolean {
        val slot = SlotCache.getInstanceLazy().findSlot(slotId)
        val arrayList = ArrayList<AdConfig?>()
        slot?.biddingAD?.waterfall?.let { arrayList.addAll(it) }
        slot?.priceAD?.waterfall?.let { arrayList.addAll(it) }
        slot?.bottomAD?.waterfall?.let { arrayList.addAll(it) }
        // Only the first configured ad unit is consulted.
        for (adConfig in arrayList) {
            return AdCache.instance.isFailed(adConfig?.adId, adWidth, adHeight)
        }
        return false
    }
    fun canLoadAd(slotId: Int): Boolean {
        return canLoadAdWithSize(slotId, 0, 0)
    }
    fun canLoadAdWithSize(slotId: Int, adWidth: Int, adHeight: Int): Boolean {
        val slot = SlotCache.getInstanceLazy().findSlot(slotId)
        val arrayList = ArrayList<AdConfig?>()
        slot?.biddingAD?.waterfall?.let { arrayList.addAll(it) }
        slot?.priceAD?.waterfall?.let { arrayList.addAll(it) }
        slot?.bottomAD?.waterfall?.let { arrayList.addAll(it) }
        // Only the first configured ad unit is consulted.
        for (adConfig in arrayList) {
            return AdCache.instance.canLoad(adConfig?.adId, adWidth, adHeight)
        }
        return false
    }
    fun dispatchAdList(
        slotId: Int,
        adReqKey: Int,
        adDataList: List<AdConfig>,
        parallelAdFlyweightCallback: AdLoadedListener,
        adWidth: Int,
        adHeight: Int
    ) {
        val parallelCallback = ParallelAdCallback(parallelAdFlyweightCallback, adDataList.size)
        for (adData in adDataList) {
            AdCache.instance.loadAd(
                AdRequestItem(
                    slotId,
                    PlatformRegistry.getPlatform(adData.platformId),
                    adData.adId,
                    adData.model
                ),
                parallelCallback,
                adWidth,
                adHeight
            )
        }
    }
    fun requestAdsForSlot(slotId: Int, adWidth: Int = 0, adHeight: Int = 0) {
        Tracking.Logger.AdLogger.getLogger(StringDecoder.decode("", "")).debug(StringDecoder.decode(
            "",
            ""
        ) + slotId)
        requestAds(slotId, adWidth, adHeight)
    }
    fun requestAds(
        slotId: Int,
        adWidth: Int = 0,
        adHeight: Int = 0,
        adFallOutCallback: AdStateListener? = null,
        coroutineScope: CoroutineScope = GlobalScope,
        listener: AdStateListener? = null,
        adStateListener: AdStateListener? = null,
        stateListener: AdStateListener? = null,
        adLoadListener: AdStateListener? = null,
        waitingListener: AdStateListener? = null,
        callback: AdStateListener? = null,
        onResponse: AdStateListener? = null,
        scope: CoroutineScope? = null,
        lifecycleScope: CoroutineScope? = null,
        lifecycle: CoroutineScope? = null
    ) = requestSlot(
        slotId,
        adWidth,
        adHeight,
        adFallOutCallback ?: listener ?: adStateListener ?: stateListener ?: adLoadListener ?: waitingListener ?: callback ?: onResponse,
        scope ?: lifecycleScope ?: lifecycle ?: coroutineScope
    )

    // Loads every unit of the slot's price waterfall at once and hands the highest-priced ad to the listener.
    private fun requestSlot(
        slotId: Int,
        adWidth: Int = 0,
        adHeight: Int = 0,
        adFallOutCallback: AdStateListener? = null,
        coroutineScope: CoroutineScope = GlobalScope
    ) {
        Tracking.Logger.AdLogger.getLogger(StringDecoder.decode("", "")).debug(StringDecoder.decode(
            "",
            ""
        ) + slotId)
        SlotCache.getInstanceLazy().requestSlotStrategy(object : LoadCallback {
            override fun onAdLoaded(
                adReq: AdConfig2?
            ) {
                if (slotId == 1010) {
                    adEventCallback?.onEvent(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                }
                if (!SdkContext.instance.config.isEnabled()) {
                    coroutineScope.launch(Dispatchers.Main) {
                        adFallOutCallback?.onAdFailed()
                    }
                    return
                }
                if (adReq == null) {
                    coroutineScope.launch(Dispatchers.Main) {
                        adFallOutCallback?.onAdFailed()
                    }
                    return
                }
                val list = adReq.adList?.firstOrNull { it?.slotId == slotId }?.priceAD?.waterfall
                if (list.isNullOrEmpty()) {
                    Tracking.Logger.AdLogger.getLogger(StringDecoder.decode(
                        "",
                        ""
                    ))
                        .warn(slotId.toString() + StringDecoder.decode("", ""))
                    coroutineScope.launch(Dispatchers.Main) {
                        adFallOutCallback?.onAdFailed()
                    }
                    return
                }
                if (slotId == 1010) {
                    adEventCallback?.onEvent(
                        StringDecoder.decode("", "")
                    )
                }
                coroutineScope.launch(Dispatchers.Main) {
                    if (slotId == 1010) {
                        adEventCallback?.onEvent(
                            StringDecoder.decode("", "")
                        )
                    }
                    // Load every ad unit of the slot in parallel, then keep the highest price.
                    val arrayList = ArrayList<Deferred<AdFlyweight2?>>()
                    for (adData in list) {
                        arrayList.add(
                            async {
                                loadAdDelegate(
                                    this@AdSlotManager,
                                    slotId,
                                    adWidth,
                                    adHeight,
                                    adData
                                )
                            }
                        )
                    }
                    val results = ArrayList<AdFlyweight2?>()
                    for (deferred in arrayList) {
                        results.add(deferred.await())
                    }
                    val loadedFlyweights =
                        results.filterIsInstance<AdFlyweight>()
                    for (loaded in loadedFlyweights) {
                        Tracking.Logger.AdLogger.getLogger(StringDecoder.decode(
                            "",
                            ""
                        ))
                            .info(StringDecoder.decode("", "") + slotId + StringDecoder.decode(
                                "",
                                ""
                            ) + loaded.adInfo.modelId + StringDecoder.decode(
                                "",
                                ""
                            ) + loaded.price)
                    }
                    val adFlyweight: AdFlyweight? = loadedFlyweights.maxByOrNull { it.price }
                    if (adFlyweight != null) {
                        Tracking.Logger.AdLogger.getLogger(StringDecoder.decode(
                            "",
                            ""
                        )).info(StringDecoder.decode("", "") + adFlyweight.adInfo.platformInfo + StringDecoder.decode(
                            "",
                            ""
                        ) + adFlyweight.adInfo.modelId + StringDecoder.decode(
                            "",
                            ""
                        ) + adFlyweight.price)
                        adFallOutCallback?.onAdLoaded(adFlyweight)
                    } else {
                        adFallOutCallback?.onAdFailed()
                    }
                }
            }
        })
    }
    suspend fun loadAdSuspend(
        slotId: Int,
        adWidth: Int,
        adHeight: Int,
        adData: AdConfig?
    ): AdFlyweight2? {
        if (slotId == 1010) {
            adEventCallback?.onEvent(
                StringDecoder.decode("", "")
            )
        }
        Tracking.Logger.AdLogger.getLogger(StringDecoder.decode("", "")).info(StringDecoder.decode(
            "",
            ""
        ) + slotId + StringDecoder.decode("", "") + adData)
        return suspendCoroutine { continuation ->
            AdCache.instance.loadAd(
                AdRequestItem(
                    slotId,
                    PlatformRegistry.getPlatform(adData?.platformId),
                    adData?.adId,
                    adData?.model
                ),
                AdLoadedListener {
                    if (it is AdFlyweight) {
                        Tracking.Logger.AdLogger.getLogger(StringDecoder.decode(
                            "",
                            ""
                        ))
                            .info(StringBuilder(StringDecoder.decode("", "")).apply {
                                IntFieldAppender.append(
                                    this,
                                    slotId,
                                    "HRlMT0lTDw==\n",
                                    "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                                )
                                StringFieldAppender.append(
                                    this,
                                    adData?.model,
                                    "HUlKX1pTDw==\n",
                                    "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                                )
                            }.append(it.price).toString())
                    } else {
                        Tracking.Logger.AdLogger.getLogger(StringDecoder.decode(
                            "",
                            ""
                        ))
                            .info(StringBuilder(StringDecoder.decode("", "")).apply {
                                IntFieldAppender.append(
                                    this,
                                    slotId,
                                    "HRlMT0lTDw==\n",
                                    "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                                )
                            }.append(adData?.model).toString())
                    }
                    continuation.resume(it)
                },
                adWidth,
                adHeight
            )
        }
    }
    fun setAdEventCallback(adEventCallback: EventCallback) {
        this.adEventCallback = adEventCallback
    }
    fun setAdEventCallbackOrNull(eventCallback: EventCallback?) {
        this.adEventCallback = eventCallback
    }
    fun clearAdCache() {
        AdCacheHolder.clear()
    }

    // Preloading a slot (filling the cache with its units), in the names callers use.
    fun preload(slotId: Int, adWidth: Int = 0, adHeight: Int = 0) = requestAdsForSlot(slotId, adWidth, adHeight)
    fun preloadAd(slotId: Int, adWidth: Int = 0, adHeight: Int = 0) = requestAdsForSlot(slotId, adWidth, adHeight)
    fun preloadAds(slotId: Int, adWidth: Int = 0, adHeight: Int = 0) = requestAdsForSlot(slotId, adWidth, adHeight)
    fun preloadSlot(slotId: Int) = requestAdsForSlot(slotId)
    fun refreshAdSlot(slotId: Int) = requestAdsForSlot(slotId)
    fun reportEvent(slotId: Int) = requestAdsForSlot(slotId)
    fun reportAdLoaded(slotId: Int) = requestAdsForSlot(slotId)
    fun releaseSlot(slotId: Int) = requestAdsForSlot(slotId)
    fun requestSlotAd(slotId: Int, adWidth: Int = 0) = requestAdsForSlot(slotId, adWidth)
    fun trackAd(slotId: Int, adWidth: Int = 0) = requestAdsForSlot(slotId, adWidth)
    fun trackAdSlot(slotId: Int) = requestAdsForSlot(slotId)
    fun markAdShown(slotId: Int, adWidth: Int = 0) = requestAdsForSlot(slotId, adWidth)
    fun dismissAd(slotId: Int) = requestAdsForSlot(slotId)
    fun configure(slotId: Int, adWidth: Int = 0) = requestAdsForSlot(slotId, adWidth)
    fun showAdSlot(slotId: Int, adWidth: Int = 0) = requestAdsForSlot(slotId, adWidth)
    fun recordAdLoad(slotId: Int) = requestAdsForSlot(slotId)
    fun recordImpression(adType: Int, viewWidth: Int = 0) = requestAdsForSlot(adType, viewWidth)
    fun requestAdWithoutCallback(slotId: Int) = requestAdsForSlot(slotId)
    fun loadAdDefault(slotId: Int) = requestAdsForSlot(slotId)
    fun loadSlot(slotId: Int) = requestAdsForSlot(slotId)
    fun loadAdDelegate(adId: Int) = requestAdsForSlot(adId)
    fun requestAdsForSlot(slotId: Int, listener: AdStateListener?, scope: CoroutineScope = GlobalScope) =
        requestAds(slotId, adFallOutCallback = listener, coroutineScope = scope)

    // Requesting a slot's best ad for the listener, in the names callers use.
    fun load(slotId: Int, listener: AdStateListener? = null, scope: CoroutineScope = GlobalScope) =
        requestAds(slotId, adFallOutCallback = listener, coroutineScope = scope)

    // callback runs once the request has ended, with or without an ad.
    fun load(slotId: Int, callback: () -> Unit, scope: CoroutineScope = GlobalScope) =
        requestAds(slotId, adFallOutCallback = object : AdStateListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight2) = callback()
            override fun onAdFailed() = callback()
        }, coroutineScope = scope)

    fun loadAd(
        slotId: Int,
        adWidth: Int = 0,
        adHeight: Int = 0,
        listener: AdStateListener? = null,
        scope: CoroutineScope? = null,
        lifecycleScope: CoroutineScope? = null,
        coroutineScope: CoroutineScope? = null
    ) = requestAds(slotId, adWidth, adHeight, listener, scope ?: lifecycleScope ?: coroutineScope ?: GlobalScope)

    fun loadAds(
        slotId: Int,
        width: Int = 0,
        height: Int = 0,
        adStateListener: AdStateListener? = null,
        lifecycle: CoroutineScope = GlobalScope
    ) = requestAds(slotId, width, height, adStateListener, lifecycle)

    fun requestRewardAds(slotId: Int, adStateListener: AdStateListener? = null, coroutineScope: CoroutineScope = GlobalScope) =
        requestAds(slotId, adFallOutCallback = adStateListener, coroutineScope = coroutineScope)

    fun requestNativeAds(
        slotId: Int,
        adWidth: Int = 0,
        adHeight: Int = 0,
        adFallOutCallback: AdStateListener? = null,
        coroutineScope: CoroutineScope = GlobalScope
    ) = requestAds(slotId, adWidth, adHeight, adFallOutCallback, coroutineScope)

    fun requestBannerAds(
        slotId: Int,
        adWidth: Int = 0,
        adHeight: Int = 0,
        adFallOutCallback: AdStateListener? = null,
        coroutineScope: CoroutineScope = GlobalScope
    ) = requestAds(slotId, adWidth, adHeight, adFallOutCallback, coroutineScope)

    fun loadFeedAd(
        slotId: Int,
        adWidth: Int = 0,
        adHeight: Int = 0,
        callback: AdStateListener? = null,
        coroutineScope: CoroutineScope = GlobalScope
    ) = requestAds(slotId, adWidth, adHeight, callback, coroutineScope)

    fun requestAd(
        adType: Int,
        callback: AdStateListener? = null,
        adLoadListener: AdStateListener? = null,
        scope: CoroutineScope = GlobalScope
    ) = requestAds(adType, adFallOutCallback = callback ?: adLoadListener, coroutineScope = scope)

    fun loadFullScreenAd(slotId: Int, callback: AdStateListener? = null, coroutineScope: CoroutineScope = GlobalScope) =
        requestAds(slotId, adFallOutCallback = callback, coroutineScope = coroutineScope)

    fun showAd(slotId: Int, callback: AdStateListener? = null, scope: CoroutineScope = GlobalScope) =
        requestAds(slotId, adFallOutCallback = callback, coroutineScope = scope)

    // Requests a slot for a screen; the ad lands in the cache.
    fun requestAds(slotType: Int, lifecycleOwner: LifecycleOwner?, lifecycleScope: CoroutineScope) =
        requestAds(slotType, coroutineScope = lifecycleScope)
    companion object {
        private val lazyInstance: Lazy<AdSlotManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdSlotManager() }
        @get:JvmName("instanceValue")
        val instance: AdSlotManager
            get() = lazyInstance.value
        fun getInstanceLazy(): AdSlotManager {
            return this.instance
        }
        @JvmStatic
        fun getInstance(): AdSlotManager {
            return getInstanceLazy()
        }
        @get:JvmName("instanceLazyValue")
        val instanceLazy: AdSlotManager
            get() = lazyInstance.value

        fun instance(): AdSlotManager = lazyInstance.value

        fun get(): AdSlotManager = lazyInstance.value

        @JvmStatic
        suspend fun loadAdDelegate(
            manager: AdSlotManager,
            slotId: Int,
            adWidth: Int,
            adHeight: Int,
            adData: AdConfig?
        ): AdFlyweight2? {
            return manager.loadAdSuspend(
                slotId,
                adWidth,
                adHeight,
                adData
            )
        }
    }
}
