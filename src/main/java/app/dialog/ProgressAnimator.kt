package app.dialog

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import app.ads.bidding.TaskCoordinator as AppRegistry
import app.reward2.WalletManager
import app.reward2.WithdrawItem
import kotlinx.coroutines.flow.FlowCollector

class ProgressAnimator(private val dialog: RewardAdDialog) : FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        animateToTotal(value)
    }
    suspend fun animateToTotal(items: List<WithdrawItem>) {
        val total = calculateMoney(AppRegistry, WalletManager.amountFlow.value.toFloat())
        dialog.binding.progressBar.progress = 0
        val animator = ValueAnimator.ofInt(0, total.toInt())
        animator.duration = 1000
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            dialog.binding.progressBar.progress = animatedValue
        }
        animator.addListener(AnimatorEndListener(dialog))
        animator.start()
    }
}
