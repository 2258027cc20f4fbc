package app.reward2

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import app.ads.bidding.TaskCoordinator
import app.dialog.AnimationValues
import app.text.StringDecoder
import ads.container.TextUpdateListener
import kotlinx.coroutines.flow.FlowCollector

class CounterTextCollector(private val fragment: CoinRewardFragment) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        animateCount(value)
    }

    private fun animateCount(value: Int) {
        val rawText = fragment.binding.amountText.text
        if (rawText.isEmpty()) {
            fragment.binding.amountText.text = (value / TaskCoordinator.getInstance().getScale()).toString()
        } else {
            val counterView = fragment.binding.amountText
            var currentText = counterView.text.toString()

            if (currentText.contains(StringDecoder.decode("", ""))) {
                currentText = currentText.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }

            val startValue = currentText.toFloat()
            val endValue = AnimationValues.targetValue(TaskCoordinator, value)
            val animator = ValueAnimator.ofFloat(startValue, endValue)
            animator.duration = 400L
            val format = StringDecoder.decode("", "") + StringDecoder.decode("", "") + "f"
            animator.interpolator = AccelerateInterpolator()

            animator.addUpdateListener(TextUpdateListener(counterView, format))

            animator.start()
        }
    }
}
