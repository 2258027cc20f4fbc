/*
 * Helpers for Robolectric tests of the home page and the wallet grid. clickHomeRow hosts
 * DefaultPageFragment in a bare FragmentActivity, lays its list out, clicks the row whose text
 * matches a string resource, and returns the intent that click started. tapWhereDrawn first checks
 * with assertOnScreen that the view lies within a 1080×2220 screen, then sends a down/up touch
 * pair at the view's centre. tapTierTheBalanceDoesNotReach uses tapWhereDrawn to pick and tap a
 * wallet tier. fragmentsStartedBy must be called before the action whose fragments it should
 * record, because it only sees starts after it registers.
 */
package ads.coin.dialog

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.reward2.WalletListAdapter2
import app.reward2.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Opens the home page, clicks the row titled by titleRes and returns the intent that the row started.
fun clickHomeRow(titleRes: Int): Intent {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val fragment = DefaultPageFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    // Runs the work posted to the main looper, such as the adapter filling the list, so the rows
    // exist before they are searched.
    shadowOf(Looper.getMainLooper()).idle()
    clickHomeRow(fragment, titleRes)
    // Takes the next recorded started intent, so the click's intent is read here and is consumed
    // from the shadow's record.
    return shadowOf(activity).nextStartedActivity
}

// Clicks the row titled by titleRes on the home page that fragment shows.
fun clickHomeRow(fragment: DefaultPageFragment, titleRes: Int) {
    val activity = fragment.requireActivity()
    val list = fragment.binding.recyclerView
    // Measuring with 0, 0 (UNSPECIFIED) and laying out 19200 px high binds every row as a child.
    // That makes childCount cover the whole adapter, not only a screenful.
    list.measure(0, 0)
    list.layout(0, 0, 1080, 1920 * 10) // tall enough for every row
    val title = activity.getString(titleRes)
    // Matches the first child that holds a TextView whose text contains the title, as
    // findViewsWithText compares it. first throws NoSuchElementException if no row matches.
    val row = (0 until list.childCount).map { list.getChildAt(it) }.first { child ->
        val texts = ArrayList<View>()
        child.findViewsWithText(texts, title, View.FIND_VIEWS_WITH_TEXT)
        texts.any { it is TextView }
    }
    row.performClick()
}

// Fails unless view is shown whole, with a size, on a 1080×2220 screen.
fun assertOnScreen(view: View) {
    val at = IntArray(2)
    view.getLocationOnScreen(at)
    // A view that is partly outside these bounds, or has zero width or height, fails with its
    // position in the message.
    assertTrue("not on screen: $view at ${at.toList()}", view.isShown && view.width > 0 && view.height > 0 &&
        at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= 1080 && at[1] + view.height <= 2220)
}

// Taps view at its centre, as a finger on the drawn screen does, once it is on screen.
fun tapWhereDrawn(view: View) {
    assertOnScreen(view)
    val at = IntArray(2)
    // The event uses window coordinates because the root view receives touch events in window
    // space; assertOnScreen has already checked the screen bounds.
    view.getLocationInWindow(at)
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // A down and an up at the same point make a click through the normal touch path, so a view
        // drawn on top would take it, as on a device.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }
    // Lets the click that View posts on ACTION_UP run before the caller checks its effect.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
}

// Taps the last tier of a wallet grid that is no novice tier and that the balance does not reach (never the tier
// selected at the start), and fails unless the tap selects it.
fun tapTierTheBalanceDoesNotReach(tiers: RecyclerView, adapter: WalletListAdapter2) {
    // Scans from the end. For example, with a balance of 300 and non-novice tiers costing 100, 500
    // and 1000, the index of 1000 is chosen. indexOfLast gives -1 when every tier is novice or
    // within reach, and getChildAt(-1) returns null, so at least one such tier must exist.
    val tier = adapter.items.indexOfLast { !it.novice && !it.fakeNovice && WalletManager.amountFlow.value < it.cash }
    // The child index is taken as the adapter position, which holds only while the grid shows
    // every item from position 0.
    tapWhereDrawn(tiers.getChildAt(tier).findViewById(com.app.mobile.ui.core.R.id.container))
    assertEquals(tier, adapter.selectedPosition)
}

// The fragments that activity starts from now on, in the order they start.
fun fragmentsStartedBy(activity: FragmentActivity): List<Fragment> {
    val started = ArrayList<Fragment>()
    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        // Registered with recursive false, so child fragments of these fragments are not recorded.
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { started += f }
    }, false)
    // The returned list keeps growing as fragments start, so read it after the action under test.
    return started
}
