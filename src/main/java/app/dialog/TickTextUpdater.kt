package app.dialog

import androidx.core.timer.Interval
import com.app.mobile.ui.core.R

class TickTextUpdater(
    private val dialog: RewardTaskDialog,
) : (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, tick: Long) {
        dialog.binding.timerText.text = dialog.getString(
            R.string.countdown_format,
            (interval.end - interval.count),
        )
    }
}
