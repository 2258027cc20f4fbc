package app.reward2

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import app.ads.bidding.TaskCoordinator as WithdrawStrategy
import app.dialog.AnimationValues
import app.text.StringDecoder
import ads.container.TextAnimations
import kotlinx.coroutines.flow.FlowCollector

class CounterAnimator(private val fragment: RewardAdFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        animateCount(value)
    }

    private suspend fun animateCount(coins: Int) {
        val binding = fragment.binding
        val coinCount = binding.titleView.text

        when {
            coinCount.isEmpty() -> {
                binding.titleView.text =
                    (coins / WithdrawStrategy.localTaskManager.scale).toString()
            }

            else -> {
                val coinView = binding.titleView
                var coinText = coinView.text.toString()
                val oldValue = StringDecoder.decode("", "")

                if (coinText.contains(oldValue)) {
                    coinText = coinText.replace(oldValue, StringDecoder.decode("", ""), false)
                }

                val animator = ValueAnimator.ofFloat(
                    coinText.toFloat(),
                    AnimationValues.valuesFor(WithdrawStrategy, coins)
                ).setDuration(400)

                val pattern = StringDecoder.decode("", "") + StringDecoder.decode("", "") + "f"

                animator.interpolator = AccelerateInterpolator()
                animator.addUpdateListener(TextAnimations.TextUpdateListener(coinView, pattern))
                animator.start()
            }
        }
    }
}
