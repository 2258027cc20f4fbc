/*
 * Checks which of a slot's units AdSlotManager hands back, and that an empty slot fails. It uses
 * platform 1000, whose loader makes ads that report a fixed price as soon as they load. setUp
 * registers that loader with AdCacheHolder, installs STRATEGY and clears the slot cache. request
 * then starts the request and pumps the main looper until the listener answers or 5 s pass.
 */
package ad.slot

import ads.loader.SlotCache
import ad.flyweight.AdCacheHolder
import ad.flyweight.AdFlyweight
import ad.flyweight.AdFlyweight2
import ad.flyweight.AdEventListener
import ad.flyweight.AdLoaderBase
import ad.flyweight.AdRequest
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import app.ads.config.AdConfig
import app.ads.config.AdConfig2
import app.ads.config.AdSlot2
import app.ads.config.ParallelConfig
import app.base.CacheManager
import app.base.SdkContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdSlotManagerTest {

    // A platform's ad that loads at once at the price its unit is given.
    private class PricedAd(adInfo: AdRequest, private val ecpm: String) : AdFlyweight(adInfo) {
        override fun load() {
            super.load()
            reportPriceSuccess(ecpm)
        }

        override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {}
    }

    // A platform loader that makes reward ads (model 400) at the prices of its units.
    private class PricedLoader(private val prices: Map<String, String>) : AdLoaderBase() {
        /**
         * The same id, PLATFORM, as the strategy's units and the AdCacheHolder key in setUp.
         */
        override val adType = PLATFORM

        /**
         * Looks the price up by the unit's platform ad id: getValue throws for an id missing from
         * the map and !! throws for a null id, so every unit in STRATEGY must be LOW_UNIT or
         * HIGH_UNIT.
         */
        override fun createAdType400(adInfo: AdRequest): AdFlyweight2 = PricedAd(adInfo, prices.getValue(adInfo.platformAdId!!))
        /**
         * Every model other than 400 throws, so all of the strategy's units use model "400".
         */
        override fun createAdType100(adInfo: AdRequest): AdFlyweight2 = throw UnsupportedOperationException()
        override fun createAdType200(adInfo: AdRequest): AdFlyweight2 = throw UnsupportedOperationException()
        override fun createAdType300(adInfo: AdRequest): AdFlyweight2 = throw UnsupportedOperationException()
        override fun createAdType500(adInfo: AdRequest): AdFlyweight2 = throw UnsupportedOperationException()
        override fun createAdType600(adInfo: AdRequest): AdFlyweight2 = throw UnsupportedOperationException()
        override fun createSpareAd1(adInfo: AdRequest): AdFlyweight2 = throw UnsupportedOperationException()
        override fun createSpareAd2(adInfo: AdRequest): AdFlyweight2 = throw UnsupportedOperationException()
        override fun onLoad(context: Context) {}
    }

    /**
     * Records whichever callback arrives; request returns with both fields unset if neither comes
     * before the deadline.
     */
    private class Outcome : AdStateListener {
        var loaded: AdFlyweight2? = null
        var failed = false

        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
            loaded = adFlyweight
        }

        override fun onAdFailed() {
            failed = true
        }
    }

    @Before
    fun setUp() {
        SdkContext.appContext = RuntimeEnvironment.getApplication()
        AdCacheHolder.putAd(PLATFORM, PricedLoader(mapOf(LOW_UNIT to "120", HIGH_UNIT to "360")))
        CacheManager.instance.cachedConfig = STRATEGY
        // The slot cache keeps the strategy it read first for 12 hours; start, as the app does, with none read yet.
        SlotCache.getSharedInstance().cache = null
    }

    private fun request(slotId: Int): Outcome {
        val outcome = Outcome()
        AdSlotManager.getInstance().requestAds(slotId, listener = outcome)
        // The strategy is read on the IO thread; the result reaches the listener on the main thread.
        val deadline = System.currentTimeMillis() + 5000
        // Each round runs what is queued on the main looper, then sleeps 10 ms of real time so the
        // other thread can advance; the loop stops on either answer or after 5000 ms.
        while (outcome.loaded == null && !outcome.failed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return outcome
    }

    @Test
    fun slotWithTwoUnitsGetsTheHigherPricedAd() {
        val outcome = request(TWO_UNIT_SLOT)

        val ad = outcome.loaded as AdFlyweight
        assertEquals(HIGH_UNIT, ad.adInfo.platformAdId)
        // Both units are configured with eCPM 0, so the choice rests on the loaded prices: 360
        // from HIGH_UNIT beats 120 from LOW_UNIT.
        assertEquals(360, ad.price)
        assertEquals(2, ad.state)
        assertTrue(!outcome.failed)
    }

    @Test
    fun slotWithoutUnitsFails() {
        val outcome = request(EMPTY_SLOT)

        // A slot whose ParallelConfig lists no units is answered with onAdFailed and never with
        // onAdLoaded.
        assertTrue(outcome.failed)
        assertNull(outcome.loaded)
    }

    companion object {
        const val PLATFORM = 1000
        const val TWO_UNIT_SLOT = 1020
        const val EMPTY_SLOT = 1030
        const val LOW_UNIT = "unit-low"
        const val HIGH_UNIT = "unit-high"

        /**
         * One platform with an empty app id, an empty second list, and two slots: 1020 with both
         * units in one ParallelConfig, and 1030 with none.
         */
        val STRATEGY = AdConfig2(
            mapOf(PLATFORM to ""),
            emptyList(),
            listOf(
                AdSlot2(
                    TWO_UNIT_SLOT, "", 1, 0, null,
                    ParallelConfig(2, 0, mutableListOf(AdConfig(PLATFORM, LOW_UNIT, "400", 0, 1), AdConfig(PLATFORM, HIGH_UNIT, "400", 0, 1))),
                    null
                ),
                AdSlot2(EMPTY_SLOT, "", 1, 0, null, ParallelConfig(0, 0, mutableListOf()), null)
            )
        )
    }
}
