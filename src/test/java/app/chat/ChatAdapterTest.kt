package app.chat

import android.widget.FrameLayout
import app.permission.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatAdapterTest {

    @Test
    fun aRowOfTheChatListOpensItsGroup() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        val items = ChatListViewModel(app).items.value
        val adapter = ChatAdapter(app)
        adapter.setItems(items, true)

        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(ListActivity::class.java.name, started.component!!.className)
        // The group's place in the list, which the group screen loads (its extras' hidden keys are all "" here).
        assertEquals(0, started.getIntExtra("", -1))
    }
}
