package app.reward.dialog

import app.ads.bidding.ServerTaskManager
import app.ads.bidding.TaskCoordinator
import app.json2.TimeSync
import app.reward2.WalletManager

suspend fun loadAdCoroutine() {
    ServerTaskManager.TaskDefaults.applyDefaults(TaskCoordinator.PlaybackSettings, false)
    WalletManager.setLastTimestamp(TimeSync.elapsedMillis())
}
