package app.reward2

import app.reward.TaskReward
import app.prefs.PrefsHolder
import app.text.ObfuscatedStrings

object ItemExposureTracker : (TaskReward) -> Unit {
    override fun invoke(reward: TaskReward) {
        val adCount = WalletManager.getAdCount().plus(2)
        PrefsHolder.getInstance().putInt(ObfuscatedStrings.decode("", ""), adCount)
    }
}
