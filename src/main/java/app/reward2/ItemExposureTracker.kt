package app.reward2

import app.reward.TaskReward
import app.text.ObfuscatedStrings

object ItemExposureTracker : (TaskReward) -> Unit {
    override fun invoke(reward: TaskReward) {
        val adCount = WalletManager.getAdCount().plus(2)
        Analytics.PrefsHolder.getInstance().putInt(ObfuscatedStrings.decode("", ""), adCount)
    }
}
