package app.reward2

import app.reward.TaskSlot
import app.prefs.PrefsHolder
import app.text.ObfuscatedStrings

object TaskPositionCallback : (TaskSlot) -> Unit {
    override fun invoke(slot: TaskSlot) {
        if (slot.taskPosition.length > 0) {
            val adCount = WalletManager.getAdCount().plus(1)
            PrefsHolder.getInstance().putInt(ObfuscatedStrings.decode("", ""), adCount)
        }
    }
}
