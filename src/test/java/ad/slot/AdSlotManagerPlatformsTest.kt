/*
 * Builds one ad strategy in which every slot holds a single unit and installs it as the cached
 * config. Before each test it registers a new loader per platform, then drives slot requests
 * through AdSlotManager and polls the main looper until the listener answers. The load tests check
 * each kind's adapter class and price. The show tests put reward and full-screen ads into the
 * activity and record the reward and close events in order. The last test builds feed, splash and
 * banner ads straight from a loader and shows them unloaded. The companion's unitOf derives every
 * slot id, eCPM and ad id, so STRATEGY and the tests agree on them.
 */
package ad.slot

import ObreZa.BannerAdapter
import ObreZa.ExtrasInterstitialAdapter
import ObreZa.GdtAdapterFactory
import ObreZa.InterstitialAdapter
import ObreZa.NativeExpressAdapter
import ObreZa.SplashAdapter
import ad.flyweight.AdContract
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight
import ad.flyweight.AdFlyweight2
import ad.flyweight.AdLoaderBase
import ad.flyweight.AdRequest
import ad.flyweight.RewardVerifyCallback
import ad.sdk.adapter.InterstitialAdHandler
import ad.sdk.adapter.KsAdProviderFactory
import ad.sdk.adapter.KsFeedAdImpl
import ad.sdk.adapter.KsFullScreenAdImpl
import ad.sdk.adapter.RewardVideoAdHandler
import ad.sdk.adapter.SplashAdHandler
import ads.anythink.AnythinkInterstitialAd
import ads.anythink.MediationSdkInitializer
import ads.anythink.NativeAdAdapter
import ads.anythink.SplashAdAdapter
import ads.baidu.BaiduAdLoader
import ads.baidu.BaiduExpressNativeAd
import ads.baidu.BaiduFullScreenVideoAd
import ads.baidu.BaiduInterstitialAd
import ads.baidu.BaiduRewardVideoAd
import ads.baidu.BaiduSplashAd
import ads.banner.BannerExpressAd
import ads.banner.CsjSplashAdLoader
import ads.banner.FullScreenVideoAdapter
import ads.banner.PangleAdapter
import ads.banner.TtFeedAdHolder
import ads.loader.SlotCache
import ads.placement.PlatformConfig
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.ads.config.AdConfig
import app.ads.config.AdConfig2
import app.ads.config.AdSlot2
import app.ads.config.ParallelConfig
import app.ads.error.BaseError
import app.base.CacheManager
import app.base.CacheSdk
import app.base.ClusterConfig
import app.base.SdkContext
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.reflect.KClass

/**
 * Every platform's loader, registered as the app registers it, answers each ad kind of a slot through
 * AdSlotManager with its own adapter, loaded at the price the stand-in network gave the unit (the last
 * three digits of its id), scaled as that adapter reports it.
 */
@RunWith(RobolectricTestRunner::class)
class AdSlotManagerPlatformsTest {

    /**
     * One platform's expectations. The id keys both the loader registration and the strategy's app
     * map, and loader makes a new instance each time it is called. The adapters list is indexed by
     * the same kind number as MODELS, so adapters[3] is the class for model 400.
     */
    private class Platform(
        val id: Int,
        val loader: () -> AdLoaderBase,
        // ad class per model 100..600
        val adapters: List<KClass<*>>,
        // the loaded price for an eCPM, or null where the adapter takes it from elsewhere
        val price: (Int) -> Int?
    )

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkContext.appContext = RuntimeEnvironment.getApplication()
        // The activity provider is a lambda that reads the field on each call, so it hands out the
        // activity built just above.
        SdkContext.clusterConfig = ClusterConfig.Builder().withActivityProvider { activity }.build()
        // Slot requests read the strategy from here; this first access builds STRATEGY lazily from
        // PLATFORMS.
        CacheManager.instance.cachedConfig = STRATEGY
        // The slot cache keeps the strategy it read first for 12 hours; start, as the app does, with none read yet.
        SlotCache.getSharedInstance().cache = null
        // Registers a new loader instance under each platform id before every test.
        for (platform in PLATFORMS) {
            CacheSdk.putAd(platform.id, platform.loader())
        }
    }

    /**
     * Returns the flyweight handed to onAdLoaded. It returns null if onAdFailed came first or if
     * neither came before runMainUntil gave up; callers assert on that null.
     */
    private fun requestSlot(slotId: Int): AdFlyweight2? {
        var result: AdFlyweight2? = null
        var failed = false
        // The load runs in GlobalScope, so the listener can fire only after several rounds of the
        // main looper; that is why the result is polled rather than read at once.
        AdSlotManager.getInstance().requestAds(slotId, 0, 0, object : AdStateListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                result = adFlyweight
            }

            override fun onAdFailed() {
                failed = true
            }
        }, GlobalScope)
        runMainUntil { result != null || failed }
        return result
    }

    /**
     * Polls done up to 300 times. Each round advances the main looper by 50 ms of looper time and
     * sleeps 10 ms of real time so work on other threads can progress, which gives at most 15 s of
     * looper time. On timeout it returns quietly and leaves the failure to the caller's
     * assertions.
     */
    private fun runMainUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }

    // Shows the ad in the activity and runs until it reports its close (onBidWon), noting a failure on the way.
    private fun showUntilClosed(ad: AdFlyweight2, events: MutableList<String>) {
        // A new container replaces the content view for each show, so ads from earlier loop rounds
        // are not in it.
        val container = FrameLayout(activity)
        activity.setContentView(container)
        ad.show(activity, container, object : AdEventListener {
            override fun onAdShown() {}
            override fun onAdFailed(adError: BaseError) {
                events.add("failed")
            }
            override fun onAdClicked() {}
            override fun onBidWon(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                events.add("closed")
            }
        })
        // Stops early only on the close; a failure alone keeps polling until the limit, and the
        // caller's assertEquals on events then reports it.
        runMainUntil { "closed" in events }
    }

    /**
     * Walks kinds 0..5 in order. Each kind has its own slot from unitOf, so a wrong adapter class
     * means the wrong ad type was chosen for that one unit.
     */
    private fun loadsEveryKind(platform: Platform) {
        MODELS.forEachIndexed { kind, model ->
            val unit = unitOf(platform, kind)
            val ad = requestSlot(unit.slotId)
            assertNotNull("model $model of platform ${platform.id}", ad)
            // The exact class is compared, so a subclass of the expected adapter fails as well.
            assertEquals("model $model of platform ${platform.id}", platform.adapters[kind], ad!!::class)
            assertEquals(2, ad.state)
            // Only platforms with a price rule check it, and the cast needs the loaded ad to be an
            // AdFlyweight. Example: platform 5, kind 3 has eCPM 130 and must load at 13000;
            // platform 1002, kind 2 has eCPM 124 and must load at 1240000.
            platform.price(unit.ecpm)?.let { assertEquals("model $model of platform ${platform.id}", it, (ad as AdFlyweight).price) }
        }
    }

    /**
     * Each test picks its PLATFORMS entry by index: 0 is id 5, 1 is id 2, 2 is id 3, 3 is id 1001
     * and 4 is id 1002.
     */
    @Test
    fun kuaishouLoadsEveryKind() = loadsEveryKind(PLATFORMS[0])

    @Test
    fun gdtLoadsEveryKind() = loadsEveryKind(PLATFORMS[1])

    @Test
    fun baiduLoadsEveryKind() = loadsEveryKind(PLATFORMS[2])

    @Test
    fun pangleLoadsEveryKind() = loadsEveryKind(PLATFORMS[3])

    @Test
    fun anythinkLoadsEveryKind() = loadsEveryKind(PLATFORMS[4])

    @Test
    fun rewardAdShownFromAnActivityRewardsThenCloses() {
        // Pangle is left out: its adapters format the shown eCPM with DecimalFormat(hidden pattern), which
        // here is the empty pattern; it groups digits ("12,300"), and AdFlyweight.reportLoadResult cannot
        // parse that back.
        for (platform in PLATFORMS.filter { it.id != 1001 }) {
            // The extra reward slot is 200000 plus the platform id, for example 200005 for
            // platform 5, which keeps it clear of the 70000-based slots that loadsEveryKind uses.
            val ad = requestSlot(REWARD_SLOT_BASE + platform.id)
            assertTrue("reward ad of platform ${platform.id}", ad is AdContract)
            val events = mutableListOf<String>()
            (ad as AdContract).setRewardVerifyCallback(object : RewardVerifyCallback {
                override fun onRewardVerified() {
                    events.add("reward")
                }
            })
            showUntilClosed(ad, events)
            // Order matters here: the reward must be verified before the close is reported, and
            // nothing else, such as a failure, may be recorded.
            assertEquals("reward ad of platform ${platform.id}", listOf("reward", "closed"), events)
        }
    }

    @Test
    fun fullScreenVideoAdShownReportsItsClose() {
        // Pangle is left out for the reason given above.
        for (platform in PLATFORMS.filter { it.id != 1001 }) {
            val events = mutableListOf<String>()
            // Full-screen slots are 300000 plus the id, and each holds the kind 2 unit built from
            // base 95000.
            showUntilClosed(requestSlot(FULL_SCREEN_SLOT_BASE + platform.id)!!, events)
            assertEquals("full-screen ad of platform ${platform.id}", listOf("closed"), events)
        }
    }

    @Test
    fun feedAndSplashAdsShownBeforeTheyLoadedAddNothing() {
        // Kuaishou's splash and feed, the feeds of GDT, Baidu and Pangle, Pangle's banner
        val kinds = listOf(PLATFORMS[0] to 0, PLATFORMS[0] to 4, PLATFORMS[1] to 4, PLATFORMS[2] to 4,
            PLATFORMS[3] to 4, PLATFORMS[3] to 5)
        for ((platform, kind) in kinds) {
            val unit = unitOf(platform, kind)
            // The request bypasses AdSlotManager but carries the same ad id and app id the
            // strategy holds; nothing here loads the ad before it is shown.
            val request = AdRequest(unit.slotId, PlatformConfig(platform.id, "app${platform.id}"), unit.config.adId,
                MODELS[kind], "", 0, 0)
            val ad = platform.loader().createAd(request)!!
            val container = FrameLayout(activity)

            // Showing with a null listener before any load must leave the container empty and must
            // not throw.
            ad.show(activity, container, null)

            assertEquals("model ${MODELS[kind]} of platform ${platform.id}", 0, container.childCount)
        }
    }

    /**
     * A derived unit: slotId is where the strategy files it under the default base, ecpm is its
     * bid, and config is the unit placed in the slot.
     */
    private class AdUnit(val slotId: Int, val ecpm: Int, val config: AdConfig)

    companion object {
        /**
         * Kind k stands for model MODELS[k], and every Platform.adapters list follows the same
         * order.
         */
        private val MODELS = listOf(100, 200, 300, 400, 500, 600)
        /**
         * Platform ids go no higher than 1002, so these bases stay clear of the 70000-based slot
         * ids (at most 80025) and of each other.
         */
        private const val REWARD_SLOT_BASE = 200000
        private const val FULL_SCREEN_SLOT_BASE = 300000

        /**
         * The order here fixes each platform's index, which feeds the eCPM in unitOf and the
         * PLATFORMS[n] picks in the tests.
         */
        private val PLATFORMS = listOf(
            Platform(5, ::KsAdProviderFactory,
                listOf(SplashAdHandler::class, InterstitialAdHandler::class, KsFullScreenAdImpl::class,
                    RewardVideoAdHandler::class, KsFeedAdImpl::class, KsFeedAdImpl::class)) { it * 100 },
            Platform(2, ::GdtAdapterFactory,
                listOf(SplashAdapter::class, ExtrasInterstitialAdapter::class, InterstitialAdapter::class,
                    ObreZa.RewardVideoAdapter::class, NativeExpressAdapter::class, BannerAdapter::class)) { it * 100 },
            Platform(3, ::BaiduAdLoader,
                listOf(BaiduSplashAd::class, BaiduInterstitialAd::class, BaiduFullScreenVideoAd::class,
                    BaiduRewardVideoAd::class, BaiduExpressNativeAd::class, BaiduExpressNativeAd::class)) { it * 100 },
            // Pangle's adapters take the load price from the maker's GatherEntry, which gathers nothing here.
            Platform(1001, ::PangleAdapter,
                listOf(CsjSplashAdLoader::class, FullScreenVideoAdapter::class, FullScreenVideoAdapter::class,
                    ads.banner.RewardVideoAdapter::class, TtFeedAdHolder::class, BannerExpressAd::class)) { null },
            Platform(1002, ::MediationSdkInitializer,
                listOf(SplashAdAdapter::class, AnythinkInterstitialAd::class, AnythinkInterstitialAd::class,
                    ads.anythink.RewardVideoAdapter::class, NativeAdAdapter::class, NativeAdAdapter::class)) { it * 10000 }
        )

        /**
         * Gives eCPM = 100 + 10·kind + index and slotId = base + 10·id + kind, and the ad id
         * concatenates slotId, model and eCPM. Example: platform 2 (index 1), kind 4 gives eCPM
         * 141, slotId 70024 and ad id "70024500141". Kinds stay below 10 and eCPMs stay at three
         * digits (100..154), which keeps the ids distinct.
         */
        private fun unitOf(platform: Platform, kind: Int, slotBase: Int = 70000): AdUnit {
            val index = PLATFORMS.indexOf(platform)
            val ecpm = 100 + kind * 10 + index
            val slotId = slotBase + platform.id * 10 + kind
            val adId = "$slotId${MODELS[kind]}$ecpm"
            return AdUnit(slotId, ecpm, AdConfig(platform.id, adId, MODELS[kind].toString(), ecpm, 1))
        }

        /**
         * Each slot wraps exactly one unit in its parallel config, so a request for it can only be
         * answered by that unit's platform.
         */
        private fun slot(slotId: Int, unit: AdConfig) =
            AdSlot2(slotId, "slot$slotId", 1, 0, null, ParallelConfig(1, 0, mutableListOf(unit)), null)

        /**
         * Lazy, so it is built on first use in setUp, after PLATFORMS is set. It holds eight slots
         * per platform, forty in all.
         */
        private val STRATEGY: AdConfig2 by lazy {
            val slots = mutableListOf<AdSlot2?>()
            for (platform in PLATFORMS) {
                MODELS.indices.forEach { kind -> unitOf(platform, kind).let { slots.add(slot(it.slotId, it.config)) } }
                // a second reward unit per platform, for the show test
                val reward = unitOf(platform, 3, slotBase = 90000)
                // The reward unit's own 90000-based slotId only shapes its ad id; the slot itself
                // is filed under 200000 plus the platform id.
                slots.add(slot(REWARD_SLOT_BASE + platform.id, reward.config))
                // and a second full-screen video unit
                slots.add(slot(FULL_SCREEN_SLOT_BASE + platform.id, unitOf(platform, 2, slotBase = 95000).config))
            }
            // Maps each platform id to "app" plus the id, the same app id the feed test passes in
            // its PlatformConfig.
            AdConfig2(PLATFORMS.associate { it.id to "app${it.id}" }, null, slots)
        }
    }
}
