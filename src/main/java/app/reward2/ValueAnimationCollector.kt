package app.reward2

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import ads.container.TextUpdateListener
import app.ads.bidding.TaskCoordinator
import app.dialog.AnimationValues
import app.text.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

class ValueAnimationCollector(
    private val activity: CoinRewardActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        animateValue(value)
    }

    private fun animateValue(newValue: Int) {
        val text = activity.binding.coinCountView.text
        if (text.isEmpty()) {
            activity.binding.coinCountView.text =
                (newValue / TaskCoordinator.instance.localTaskManager.coinRate).toString()
            return
        }
        with(activity.binding.coinCountView) {
            val str = text.toString().let {
                if (it.contains(StringDecoder.decode("", ""))) {
                    it.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                } else it
            }
            val valueAnimator =
                ValueAnimator.ofFloat(str.toFloat(), AnimationValues.targetValue(TaskCoordinator.instance, newValue))
                    .setDuration(400L).apply {
                        val format =
                            StringDecoder.decode("", "") + StringDecoder.decode("", "") + ""
                        interpolator = AccelerateInterpolator()
                        addUpdateListener(TextUpdateListener(this@with, format))
                    }
            valueAnimator.start()
        }
    }
}
