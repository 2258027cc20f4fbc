package ads.coin.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog2.SignInActivity
import app.locationsearch.LocationSearchDialog
import app.permission.AppContextHolder
import com.app.mobile.ui.core.FragmentHostActivity
import neo.android.ctscroge.tjb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The home page's rows open the pages that nothing else opens.
@RunWith(RobolectricTestRunner::class)
class DefaultPageRowsTest {

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    // Taps the home row with this title and answers what it started.
    private fun openRow(titleRes: Int): android.content.Intent {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DefaultPageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val title = activity.getString(titleRes)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { child ->
            val texts = ArrayList<View>()
            child.findViewsWithText(texts, title, View.FIND_VIEWS_WITH_TEXT)
            texts.any { it is TextView }
        }
        row.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theCheckInRowOpensTheCheckInPage() {
        val opened = openRow(com.app.mobile.ui.core.R.string.home_row_check_in)
        assertEquals(SignInActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun theMenuRowShowsItsEntryWhichOpensTheSpeedTest() {
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, openRow(R.string.stringItem040)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val entry = host.findViewById<TextView>(com.app.mobile.ui.core.R.id.searchEntry)
        assertTrue(entry.isShown && entry.width > 0 && entry.text.isNotEmpty())
        entry.performClick()
        assertEquals(LocationSearchDialog::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
