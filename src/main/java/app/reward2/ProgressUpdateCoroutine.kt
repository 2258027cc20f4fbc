package app.reward2

import app.json2.TimeSync
import com.app.mobile.ui.core.R
import kotlinx.coroutines.delay
import app.ads.bidding.TaskCoordinator
import app.permission.startOfDay

suspend fun updateProgress(fragment: RewardDialogFragment) {
    delay(100)
    val count = WalletManager.adCount
    val maxCount = 5
    fragment.binding.progressBar.progress = (100 * count / maxCount)
    fragment.binding.progressText.text = fragment.getString(R.string.Cgg1gg815Cg, count, maxCount)
    fragment.binding.hintText.text = fragment.getString(R.string.F123llllFl, maxCount)
    // 86400000 ms = one day
    if (TaskCoordinator.instance.nextResetTime() == TimeSync.elapsedMillis().startOfDay() + 86400000) {
        fragment.binding.claimButton.setImageResource(R.drawable.HddH517dd9d)
        fragment.binding.claimButton.setEnabled(false)
        fragment.pulseAnimator.end()
    } else {
        fragment.binding.claimButton.setImageResource(R.drawable.Hf1650ffHff)
        fragment.binding.claimButton.setEnabled(true)
        fragment.pulseAnimator.start()
    }
}
