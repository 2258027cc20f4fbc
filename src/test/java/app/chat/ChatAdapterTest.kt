/*
 * Checks the chat list in two ways. A bound row of ChatAdapter must open ListActivity for its
 * position. Detaching and reattaching ChatListFragment rebuilds its view, and the app handed in by
 * its argument must still be listed only once.
 */
package app.chat

import android.app.Activity
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.permission.AppContextHolder
import com.b.w.mobile.ui.gchat.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatAdapterTest {

    @Test
    fun aRowOfTheChatListOpensItsGroup() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        // The view model's initial items feed the adapter, so row 0 is the first of them.
        val items = ChatListViewModel(app).items.value
        // The chat list's adapter is made with its screen's context.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = ChatAdapter(screen)
        adapter.setItems(items, true)

        // View type 0 with a plain FrameLayout parent; binding position 0 wires that row's click.
        val holder = adapter.onCreateViewHolder(FrameLayout(screen), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()

        val started = shadowOf(screen).nextStartedActivity
        assertEquals(ListActivity::class.java.name, started.component!!.className)
        // The group's place in the list, which the group screen loads (its extras' hidden keys are all "" here).
        assertEquals(0, started.getIntExtra("", -1))
    }

    @Test
    fun theAppHandedToTheChatListIsListedOnceWhenItsViewIsMadeAgain() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both argument keys are hidden strings, "" here, so they share the one value.
        val list = ChatListFragment().apply { arguments = bundleOf("" to R.string.gchatString1) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()

        // Detach and then attach destroy and recreate the fragment's view, while the fragment and
        // its view model stay.
        host.supportFragmentManager.beginTransaction().detach(list).commitNow()
        host.supportFragmentManager.beginTransaction().attach(list).commitNow()

        // ViewModelProvider on the fragment returns the same instance the fragment uses, so these
        // are the items its views built.
        val names = ViewModelProvider(list)[ChatListViewModel::class.java].items.value.map { it.name }
        // Exactly two names in this order; a duplicate from the second view creation would make
        // the list longer.
        assertEquals(listOf(host.getString(R.string.gchatString2), host.getString(R.string.gchatString1)), names)
    }
}
