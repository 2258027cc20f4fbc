package ad.slot

import ad.flyweight.AdCacheHolder
import ad.flyweight.AdFlyweight
import ad.flyweight.AdFlyweight2
import ad.flyweight.AdLoadedListener
import ad.flyweight.AdManager
import ad.flyweight.AdRequestItem
import ads.firmdata.FirmData
import ads.loader.LoadCallback
import ads.loader.SlotLoader
import app.ad.express.IntFieldAppender
import app.ad.express.StringFieldAppender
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
    fun getAdValueForSize(slotId: Int, adWidth: Int, adHeight: Int): Int? {
        val slot = SlotLoader.SlotCache.getInstanceLazy().findSlot(slotId)
        val arrayList = ArrayList<AdConfig?>()
        slot?.biddingAD?.waterfall?.let { arrayList.addAll(it) }
        slot?.priceAD?.waterfall?.let { arrayList.addAll(it) }
        slot?.bottomAD?.waterfall?.let { arrayList.addAll(it) }
        // Only the first configured ad unit is consulted.
        for (adConfig in arrayList) {
            return AdManager.AdCache.getInstance().getAdValue(adConfig?.adId, adWidth, adHeight)
        }
        return null
    }
    fun hasAd(slotId: Int): Boolean {
        return hasAdWithSize(slotId, 0, 0)
    }
    fun hasAdWithSize(slotId: Int, adWidth: Int, adHeight: Int): Boolean {
        val slot = SlotLoader.SlotCache.getInstanceLazy().findSlot(slotId)
        val arrayList = ArrayList<AdConfig?>()
        slot?.biddingAD?.waterfall?.let { arrayList.addAll(it) }
        slot?.priceAD?.waterfall?.let { arrayList.addAll(it) }
        slot?.bottomAD?.waterfall?.let { arrayList.addAll(it) }
        // Only the first configured ad unit is consulted.
        for (adConfig in arrayList) {
            return AdManager.AdCache.getInstance().isFailed(adConfig?.adId, adWidth, adHeight)
        }
        return false
    }
    fun canLoadAd(slotId: Int): Boolean {
        return canLoadAdWithSize(slotId, 0, 0)
    }
    fun canLoadAdWithSize(slotId: Int, adWidth: Int, adHeight: Int): Boolean {
        val slot = SlotLoader.SlotCache.getInstanceLazy().findSlot(slotId)
        val arrayList = ArrayList<AdConfig?>()
        slot?.biddingAD?.waterfall?.let { arrayList.addAll(it) }
        slot?.priceAD?.waterfall?.let { arrayList.addAll(it) }
        slot?.bottomAD?.waterfall?.let { arrayList.addAll(it) }
        // Only the first configured ad unit is consulted.
        for (adConfig in arrayList) {
            return AdManager.AdCache.getInstance().canLoad(adConfig?.adId, adWidth, adHeight)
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
            AdManager.AdCache.getInstance().loadAd(
                AdRequestItem(
                    slotId,
                    FirmData.PlatformRegistry.getPlatform(adData.platformId),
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
        coroutineScope: CoroutineScope = GlobalScope
    ) {
        Tracking.Logger.AdLogger.getLogger(StringDecoder.decode("", "")).debug(StringDecoder.decode(
            "",
            ""
        ) + slotId)
        SlotLoader.SlotCache.getInstanceLazy().requestSlotStrategy(object : LoadCallback {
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
                            ) + loaded.adData.model + StringDecoder.decode(
                                "",
                                ""
                            ) + loaded.price)
                    }
                    val adFlyweight: AdFlyweight? = loadedFlyweights.maxByOrNull { it.price }
                    if (adFlyweight != null) {
                        Tracking.Logger.AdLogger.getLogger(StringDecoder.decode(
                            "",
                            ""
                        )).info(StringDecoder.decode("", "") + adFlyweight.adData.platform + StringDecoder.decode(
                            "",
                            ""
                        ) + adFlyweight.adData.model + StringDecoder.decode(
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
            AdManager.AdCache.getInstance().loadAd(
                AdRequestItem(
                    slotId,
                    FirmData.PlatformRegistry.getPlatform(adData?.platformId),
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
    companion object {
        private val instance: Lazy<AdSlotManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdSlotManager() }
        fun getInstanceLazy(): Lazy<AdSlotManager> {
            return this.instance
        }
        @JvmStatic
        fun getInstance(): AdSlotManager {
            return getInstanceLazy().value
        }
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
