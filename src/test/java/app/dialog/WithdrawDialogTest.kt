/*
 * Stores a three-tier list in preferences as the remote config does, opens WithdrawDialog and taps
 * its detail text to open the tier table. It checks that the table's rows read 1%, 3% and 7% in
 * stored order. The list is measured and laid out by hand so its rows exist before they are read.
 */
package app.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.permission.AppContextHolder
import app.prefs.PrefsHolder
import app.text.StringDecoder
import databinding.LevelItemBinding
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    @Test
    fun withdrawAllShowsTheConfiguredTierTable() {
        // The tier list as the remote config stores it; its field names are hidden strings, so each field of a tier
        // is read under the same decoded name.
        val name = StringDecoder.decode("", "")
        // The tiers hold 1, 3 and 7 under the same field, which the table shows as 1%, 3% and 7%.
        val tiers = JSONArray().put(JSONObject().put(name, 1)).put(JSONObject().put(name, 3)).put(JSONObject().put(name, 7))
        PrefsHolder.get().putString(StringDecoder.decode("", ""), tiers.toString())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val withdraw = WithdrawDialog()
        withdraw.show(activity.supportFragmentManager, "withdraw")
        idle()

        // The table opens as a separate AdListDialog in the same fragment manager.
        withdraw.binding.detailText.performClick()
        idle()

        val table = activity.supportFragmentManager.fragments.filterIsInstance<AdListDialog>().single()
        val list = table.binding.levelList
        // Exactly full width and up to 1920 pixels high, so all three rows can be laid out at
        // once.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
        val rates = (0 until list.childCount).map { LevelItemBinding.bind(list.getChildAt(it)).tvRate.text.toString() }
        assertEquals(listOf("1%", "3%", "7%"), rates)
    }
}
