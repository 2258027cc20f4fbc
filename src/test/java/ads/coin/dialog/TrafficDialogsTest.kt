/*
 * Robolectric tests of the TrafficDialogs page added to a bare FragmentActivity. The first test
 * waits up to 10 s of real time for the page to add an ActionDialogFragment as a child, which it
 * must do when usage access is missing. The second test opens the QuantityDialogFragment through
 * quotaButton and confirms an oversized mobile value. It then expects the dialog to stay added and
 * the view model's mobileCounter to stay 0.
 */
package ads.coin.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.auth.QuantityDialogFragment
import com.app.mobile.ui.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrafficDialogsTest {

    @Test
    fun withoutUsageAccessThePageAsksForItInsteadOfShowingTraffic() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TrafficDialogs()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // The access check can finish off the main thread, so the test waits in real time and
        // drains the main looper every 50 ms.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline &&
            page.childFragmentManager.fragments.none { it is ActionDialogFragment }) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Asserted after the loop, so a timeout fails here instead of passing without notice.
        assertTrue(page.childFragmentManager.fragments.any { it is ActionDialogFragment })
    }

    @Test
    fun aPlanTooLargeIsNotTakenAndThePlanDialogStaysOpen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TrafficDialogs()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.requireView().findViewById<View>(R.id.quotaButton).performClick()
        // Lets the dialog transaction started by the click commit before the child fragments are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val quota = page.childFragmentManager.fragments.filterIsInstance<QuantityDialogFragment>().single()

        // An 11-digit value, above Int's 2147483647, is the plan too large to take.
        quota.binding.mobileInput.setText("99999999999")
        quota.binding.wifiInput.setText("2048")
        quota.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(quota.isAdded)
        // A mobileCounter of 0 shows that the oversized value was not taken.
        assertEquals(0, quota.viewModel.mobileCounter.value)
    }
}
