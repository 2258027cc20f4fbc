package ads.coin.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog2.SignInActivity
import app.permission.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The home page's check-in row opens the check-in page.
@RunWith(RobolectricTestRunner::class)
class DefaultPageCheckInRowTest {

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    @Test
    fun theCheckInRowOpensTheCheckInPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DefaultPageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val title = activity.getString(com.app.mobile.ui.core.R.string.home_row_check_in)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { child ->
            val texts = ArrayList<android.view.View>()
            child.findViewsWithText(texts, title, android.view.View.FIND_VIEWS_WITH_TEXT)
            texts.any { it is TextView }
        }
        row.performClick()

        assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
