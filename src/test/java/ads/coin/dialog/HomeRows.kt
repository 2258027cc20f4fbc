package ads.coin.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Opens the home page, clicks the row titled by titleRes and returns the intent that the row started.
fun clickHomeRow(titleRes: Int): Intent {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val fragment = DefaultPageFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    shadowOf(Looper.getMainLooper()).idle()

    val list = fragment.binding.recyclerView
    list.measure(0, 0)
    list.layout(0, 0, 1080, 1920 * 10) // tall enough for every row
    val title = activity.getString(titleRes)
    val row = (0 until list.childCount).map { list.getChildAt(it) }.first { child ->
        val texts = ArrayList<View>()
        child.findViewsWithText(texts, title, View.FIND_VIEWS_WITH_TEXT)
        texts.any { it is TextView }
    }
    row.performClick()
    return shadowOf(activity).nextStartedActivity
}
