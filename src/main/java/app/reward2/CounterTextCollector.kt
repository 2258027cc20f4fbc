package app.reward2

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import ads.container.TextUpdateListener
import app.ads.bidding.TaskCoordinator as AppRegistry
import app.dialog.AnimationValues
import app.text.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

class AnimatedCountCollector(private val fragment: RewardDialogFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        updateCounter(value)
    }

    suspend fun updateCounter(value: Int) {
        val currentText = fragment.getBindingFrom().coinCountText.text
        if (currentText.isEmpty()) {
            fragment.getBindingFrom().coinCountText.text =
                (value / AppRegistry.getInstance().localTaskManager.scale)
                    .toString()
        } else {
            val textView = fragment.getBindingFrom().coinCountText

            val displayedText = textView.text.toString()
            val oldValue = StringDecoder.decode("", "")
            var numberText = displayedText
            if (numberText.contains(oldValue)) {
                val replacement = StringDecoder.decode("", "")
                numberText = numberText.replace(oldValue, replacement)
            }
            val valueAnimator = ValueAnimator.ofFloat(numberText.toFloat(), AnimationValues.toTarget(AppRegistry.getInstance(), value).toFloat())
                .setDuration(400)
            val pattern = StringDecoder.decode("", "") + StringDecoder.decode("", "") + "f"
            valueAnimator.interpolator = AccelerateInterpolator()
            val updateListener = TextUpdateListener(textView, pattern)
            valueAnimator.addUpdateListener(updateListener)
            valueAnimator.start()
        }
    }
}
