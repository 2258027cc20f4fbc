/*
 * Snapshots the wallet balance, submits an AdEvent built from the arguments, and reports the
 * change in balance as the reward.
 */
package ad.reward

import app.ad.AdEvent
import app.ads.bidding.TaskCoordinator
import app.reward2.WalletManager
import kotlinx.coroutines.CoroutineScope

/**
 * Settles a watched reward ad: its task goes to the coordinator's ledger, which credits the coins to the
 * wallet, and the callback hears how many were credited. It settles at once, so it needs none of the caller's scope.
 */
object RewardReporter {
    fun reportReward(
        uuid: String,
        taskPosition: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        callback: RewardReportCallback,
        scope: CoroutineScope? = null
    ) {
        val before = WalletManager.amountFlow.value
        TaskCoordinator.instance.submitTask(
            taskPosition,
            AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
        )
        // The reward is the balance difference across submitTask: 100 before and 150 after gives
        // onRewarded(50); onFailed is never called here.
        callback.onRewarded((WalletManager.amountFlow.value - before).toLong())
    }
}
