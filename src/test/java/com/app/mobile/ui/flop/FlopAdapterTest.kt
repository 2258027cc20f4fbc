/*
 * Checks FlopAdapter.activateNextItem, which hands the STANDBY state to the next card after the
 * given one that is still closed. Cards are FlopState2 entries whose first value marks a card as
 * open, and all of them start in STILLNESS. The search wraps past the last card to the first and
 * skips open cards; when every card is open, no card changes.
 */
package com.app.mobile.ui.flop

import android.animation.ValueAnimator
import app.flop.FlopState
import app.flop.FlopState2
import app.flop.IndexSelectedListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlopAdapterTest {

    private fun adapterWith(flopped: List<Boolean>) =
        FlopAdapter(RuntimeEnvironment.getApplication(), object : IndexSelectedListener {
            // The listener does nothing; only card states are checked.
            override fun onIndexSelected(index: Int) {}
        }).apply {
            // Each bound card holds its own shake animator
            setItems(flopped.map { FlopState2(it, FlopState.STILLNESS, ValueAnimator()) }, true)
        }

    @Test
    fun afterTheLastCardTheSequenceWrapsAndSkipsOpenCards() {
        val adapter = adapterWith(listOf(true, true, false, false, false, false, false, false, false))

        // Starting from the last card, index 8, the search wraps to 0; cards 0 and 1 are open, so
        // card 2 becomes STANDBY.
        adapter.activateNextItem(adapter.items[8])

        assertEquals(
            listOf(FlopState.STILLNESS, FlopState.STILLNESS, FlopState.STANDBY) + List(6) { FlopState.STILLNESS },
            adapter.items.map { it.flopAnimStatus }
        )
    }

    @Test
    fun whenAllCardsAreOpenNoneIsActivated() {
        val adapter = adapterWith(List(9) { true })

        // Starting mid-list at index 3, the search covers every other card and finds none closed.
        adapter.activateNextItem(adapter.items[3])

        assertEquals(List(9) { FlopState.STILLNESS }, adapter.items.map { it.flopAnimStatus })
    }
}
