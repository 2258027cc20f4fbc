/*
 * Drives one reward ad through load and show on a Robolectric activity and checks what the show
 * delivers. RewardAd reports a price of 250 when loaded. Inside showInternal it reports the load
 * result, the show, the verified reward and the close, in that order, and AdFlyweight turns those
 * reports into AdEventListener calls and a state. Both tests set SdkContext.appContext before
 * building the ad, and both load the ad before showing it.
 */
package ad.flyweight

import ads.placement.PlatformConfig
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.error.BaseError
import app.base.ClusterConfig
import app.base.SdkContext
import app.text.AdEventReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdFlyweightShowTest {

    // A reward ad whose platform, once shown, reports what a reward video reports: exposure,
    // click, the verified reward, then the close.
    private class RewardAd(adInfo: AdRequest) : AdFlyweight(adInfo), AdContract {
        /**
         * Null until setRewardVerifyCallback is called; the second test never sets it, so its show
         * skips the reward step.
         */
        private var rewardVerifyCallback: RewardVerifyCallback? = null

        override fun load() {
            super.load()
            reportPriceSuccess("250")
        }

        override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
            rewardVerifyCallback = onRewardVerifyCallback
        }

        /**
         * The first test asserts right after show returns, without idling the looper, so these
         * reports reach the listener within the call.
         */
        override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
            reportLoadResultPrice("250")
            reportShowPrice("250")
            rewardVerifyCallback?.onRewardVerified()
            reportClosed()
        }
    }

    @Test
    fun showingDeliversThePlatformEventsInOrder() {
        SdkContext.appContext = RuntimeEnvironment.getApplication()
        // Slot 2000, platform 1000, ad id unit-reward and model 400; the slot and ad id come back
        // in onBidWon together with the 250 that RewardAd reported.
        val ad: AdFlyweight2 = RewardAd(AdRequest(2000, PlatformConfig(1000, ""), "unit-reward", 400, "", 0, 0))
        ad.load()
        val events = mutableListOf<String>()
        (ad as AdContract).setRewardVerifyCallback(object : RewardVerifyCallback {
            override fun onRewardVerified() {
                events += "reward"
            }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ad.show(activity, FrameLayout(activity), object : AdEventListener {
            override fun onAdShown() {
                events += "onAdShown"
            }

            override fun onAdFailed(adError: BaseError) {
                events += "onAdFailed"
            }

            override fun onAdClicked() {
                events += "onAdClicked"
            }

            override fun onBidWon(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                events += "onBidWon:$slotId:$adId:$price"
            }
        })

        // Exposure reaches onAdClicked, the click onAdShown and the close onBidWon (the names the
        // listener's callers give them).
        assertEquals(listOf("onAdClicked", "onAdShown", "reward", "onBidWon:2000:unit-reward:250"), events)
        assertEquals(4, ad.state)
    }

    @Test
    fun anAdWhoseRequestHasNoPlatformAdIdIsShownToItsClose() {
        SdkContext.appContext = RuntimeEnvironment.getApplication()
        SdkContext.clusterConfig = ClusterConfig.Builder().withTrackListener(AdEventReporter()).build()
        // A null platform ad id here and a null listener below: the show must still run to the
        // same state 4 as the first test.
        val ad: AdFlyweight2 = RewardAd(AdRequest(2000, PlatformConfig(1001, ""), null, 400, "", 0, 0))
        ad.load()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ad.show(activity, FrameLayout(activity), null)

        assertEquals(4, ad.state)
    }
}
