/*
 * Robolectric test of the account menu's FunctionAdapter. Two FunctionItems are set, the second is
 * bound into a new holder and its container is clicked. The test then checks the shown title and
 * that the callback received that item's code exactly once.
 */
package app.account

import android.widget.FrameLayout
import com.app.mobile.ui.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The account screen's menu: a tapped row hands its function code to the screen (code 4 opens the deletion dialog).
@RunWith(RobolectricTestRunner::class)
class FunctionAdapterTest {

    @Test
    fun tappedRowShowsItsTitleAndReportsItsCode() {
        val context = RuntimeEnvironment.getApplication()
        val codes = mutableListOf<Int>()
        val adapter = FunctionAdapter(context, object : FunctionCallback {
            override fun onFunctionClick(functionCode: Int) {
                codes += functionCode
            }
        })
        // The third FunctionItem argument is the code that the callback receives on a tap.
        adapter.setItems(listOf(
            FunctionItem(R.string.function_upload, R.drawable.ic_function_upload, 1),
            FunctionItem(R.string.function_portrait, R.drawable.ic_function_portrait, 4)
        ), true)

        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        // Binding position 1 shows that the holder takes the item at that position and not the
        // first one.
        adapter.onBindViewHolder(holder, 1)
        holder.binding.container.performClick()

        assertEquals(context.getString(R.string.function_portrait), holder.binding.title.text.toString())
        // Exactly one entry, because one click reports one code.
        assertEquals(listOf(4), codes)
    }
}
