/*
 * Shows NoviceAwardDialog, clicks the action view of the plan in adapter position 1, and checks
 * that NoviceAwardManager now holds a selected day of 7 and that NoviceAwardActivity was started
 * from the host activity.
 */
package com.app.mob.ui.noviceaward

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.tracking.NoviceAwardManager
import app.permission.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Picking a plan in the plan picker stores it and opens the novice award page.
@RunWith(RobolectricTestRunner::class)
class NoviceAwardDialogTest {

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    @Test
    fun pickingTheSevenDayPlanOpensItsPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NoviceAwardDialog()
        dialog.show(activity.supportFragmentManager, null)
        // Draining the looper lets the dialog's transaction commit and its list fill.
        shadowOf(Looper.getMainLooper()).idle()

        val list: RecyclerView = dialog.binding.recyclerView
        list.measure(0, 0)
        // RecyclerView creates view holders only during layout; a 1080x1920 frame gives room
        // enough for position 1 to be laid out, so the lookup below finds it.
        list.layout(0, 0, 1080, 1920)
        val holder = list.findViewHolderForAdapterPosition(1)!!
        holder.itemView.findViewById<android.view.View>(com.app.mobile.ui.core.R.id.actionView).performClick()
        // Runs anything the click handler posted before the result is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(7, NoviceAwardManager.MANAGER.getSelectedDay())
        assertEquals(
            NoviceAwardActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }
}
