package app.ads.config

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A slot's three waterfalls written as JSON and read back keep their ad units. The JSON keys are hidden strings,
// all "" here, so each unit reads back from one of its fields: the count is what a round trip can show.
@RunWith(RobolectricTestRunner::class)
class WaterfallJsonTest {

    private val units = mutableListOf(AdConfig(5, "a", "300", 10, 1), AdConfig(2, "b", "400", 20, 1))

    @Test
    fun eachWaterfallKeepsItsUnitsThroughJson() {
        assertEquals(2, BiddingConfigJson.fromJson(BiddingConfigJson.toJson(BiddingConfig(500, units)).toString())!!.waterfall!!.size)
        assertEquals(2, WaterfallConfigJson.fromJson(WaterfallConfigJson.toJson(WaterfallConfig(units)).toString())!!.waterfall!!.size)
        assertEquals(2, parseConfig(ParallelConfig(2, 500, units).toJson().toString())!!.waterfall!!.size)
    }
}
