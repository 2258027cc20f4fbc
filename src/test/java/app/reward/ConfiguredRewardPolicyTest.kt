/*
 * Checks ConfiguredRewardPolicy's task reward for each count of tasks done, and its bonus and
 * rate, against fixed numbers from the default reward config.
 */
package app.reward

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coin rule with the default reward config (ceiling 5000, double reward 1332, reward 666, rate 100):
 * a task pays a share of what is left under the ceiling, and the share falls as more tasks are done.
 */
@RunWith(RobolectricTestRunner::class)
class ConfiguredRewardPolicyTest {

    @Test
    fun taskRewardFallsWithTheNumberOfTasksDone() {
        // 5000 - 1332 = 3668 left; shares of 133, 73, 28, 13, 5 and 1 thousandths, then one coin.
        val expected = mapOf(0 to 487, 2 to 487, 3 to 267, 5 to 267, 6 to 102, 10 to 47, 14 to 18, 18 to 3, 22 to 1, 100 to 1)
        // Each entry maps tasks done to coins, and the message names the count that failed; for
        // example 3668 × 0.133 = 487.8 is expected as 487 and 3668 × 0.001 = 3.67 as 3, so the
        // fraction is dropped.
        expected.forEach { (done, coins) ->
            assertEquals("tasks done: $done", coins, ConfiguredRewardPolicy.getRewardForCount(done))
        }
    }

    @Test
    fun bonusIsTheDoubleRewardWhileTheFirstTaskIsOpenAndTheRewardOtherwise() {
        assertEquals(1332, ConfiguredRewardPolicy.getBonusReward(true))
        assertEquals(666, ConfiguredRewardPolicy.getBonusReward(false))
        assertEquals(100f, ConfiguredRewardPolicy.getRewardRate())
    }
}
