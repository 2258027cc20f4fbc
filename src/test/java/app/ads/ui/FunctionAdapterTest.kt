/*
 * Robolectric test of the sheet's FunctionAdapter inside an Activity. One FunctionItem with alias
 * "reward" is set and bound into a new holder. The test checks the title, that the adorn view is
 * GONE, and that clicking the card root reports the alias once.
 */
package app.ads.ui

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.app.mobile.ui.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A function card shows its item, hides the corner mark of an item that has none, and a tap on it reports the
 * item's alias, by which the sheet opens the item's page.
 */
@RunWith(RobolectricTestRunner::class)
class FunctionAdapterTest {

    @Test
    fun cardTapReportsItsAlias() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = mutableListOf<String>()
        val adapter = FunctionAdapter(activity, object : FunctionClickListener {
            override fun onFunctionClick(funcAlias: String) {
                tapped.add(funcAlias)
            }
        })
        // An item with no corner mark, so the bound card must hide adorn.
        adapter.setItems(listOf(FunctionItem("reward", R.drawable.ic_function_reward, 0, "Title", "Desc", 0)), true)

        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        val card = holder.binding

        assertEquals("Title", card.title.text.toString())
        assertEquals(View.GONE, card.adorn.visibility)
        // Clicks the card's root view, so the click listener must be on the root and not on an
        // inner view.
        card.root.performClick()
        assertEquals(listOf("reward"), tapped)
    }
}
