package app.dialog

import ad.slot.AdSlotManager
import androidx.core.timer.Interval
import androidx.lifecycle.lifecycleScope
import app.permission.setInvisible

class TimerFinishHandler(
    private val dialog: RewardTaskDialog,
) : (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, tick: Long) {
        dialog.binding.timerText.setInvisible()
        dialog.binding.submitButton.isClickable = false
        dialog.notifyHostCancelled()

        val adSlotManager = AdSlotManager.instanceLazy
        adSlotManager.requestAds(
            slotType = 2000,
            lifecycleOwner = dialog,
            lifecycleScope = dialog.lifecycleScope,
        )
    }
}
