package ads.coin.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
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

        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline &&
            page.childFragmentManager.fragments.none { it is ActionDialogFragment }) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(page.childFragmentManager.fragments.any { it is ActionDialogFragment })
    }
}
