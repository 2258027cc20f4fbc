/*
 * Checks that AnimationValues divides coins by the task manager's scale: with scale 100, 250 coins
 * give a target of 2.5 and 75 computes to 0.75, both compared with zero tolerance.
 */
package app.dialog

import app.ad.AdEvent
import app.ads.bidding.ServerTaskManager
import org.junit.Assert.assertEquals
import org.junit.Test

class AnimationValuesTest {

    private val coordinator = object : ServerTaskManager {
        override val scale: Float = 100f
        override val isFinished: Boolean = false
        override fun submitTask(taskPosition: String, serverTaskParams: AdEvent?) = Unit
        override fun reportResult(isSucceeded: Boolean, isCompeted: Boolean, serverTaskParams: AdEvent?) = Unit
    }

    @Test
    fun coinsAreShownAsMoneyByTheCoordinatorsScale() {
        assertEquals(2.5f, AnimationValues.targetValue(coordinator, 250), 0f)
        assertEquals(0.75f, AnimationValues.compute(coordinator, 75f), 0f)
    }
}
