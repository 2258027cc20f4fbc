/*
 * Adds SongListFragment to a bare activity and lays its RecyclerView out at 1080×1920 so rows are
 * bound. It then reads the title and time from each row and taps the second. The next started
 * activity must be MusicTimerActivity, carrying that song as JSON.
 */
package app.music

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MusicItemBinding
import com.mob.ui.musictimer.MusicTimerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SongListFragmentTest {

    @Test
    fun theListShowsTheSongsAndATapOpensThePlayerWithTheSong() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SongListFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.findViewById<RecyclerView>(com.app.mobile.ui.core.R.id.songList)
        // Without measure and layout, the RecyclerView creates no child rows and childCount is 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val rows = (0 until list.childCount).map { MusicItemBinding.bind(list.getChildAt(it)) }
        assertEquals(listOf("Morning Light", "River Walk", "Night Train"), rows.map { it.titleView.text.toString() })
        assertEquals(listOf("03:12", "04:05", "02:48"), rows.map { it.timeView.text.toString() })

        rows[1].container.performClick()
        // Robolectric records started activities instead of launching them; this takes the one the
        // tap started.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MusicTimerActivity::class.java.name, next.component!!.className)
        // The intent must carry exactly one extra, the song's JSON text.
        assertEquals("River Walk", SongJson.fromJson(next.getStringExtra(next.extras!!.keySet().single()))?.title)
    }
}
