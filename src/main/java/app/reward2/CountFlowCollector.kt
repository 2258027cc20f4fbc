package app.reward2

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import ads.container.TextUpdateListener
import app.ads.bidding.TaskCoordinator
import app.dialog.targetValue
import app.text.ObfuscatedStrings
import kotlinx.coroutines.flow.FlowCollector

class CountFlowCollector(val activity: RewardHomeActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        animateCount(value)
    }

    suspend fun animateCount(newValue: Int) {
        if (activity.binding.countText.getText().length == 0) {
            activity.binding.countText.setText("" + newValue / TaskCoordinator.instance.localTaskManager.scale)
        } else {
            val textView = activity.binding.countText

            ValueAnimator
                .ofFloat(
                    textView.getText().toString().toFloat(),
                    TaskCoordinator.instance.targetValue(newValue)
                )
                .setDuration(400)
                .apply {
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(
                        TextUpdateListener(
                            textView,
                            ObfuscatedStrings.decode("", "") +
                                ObfuscatedStrings.decode("", "") + "f"
                        )
                    )
                    start()
                }
        }
    }
}
