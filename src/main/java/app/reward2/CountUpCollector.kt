package app.reward2

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import ads.container.TextAnimations.TextUpdateListener
import app.ads.bidding.TaskCoordinator
import app.dialog.AnimationValues
import app.text.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

// 数值收集器：文本为空时直接显示，否则以动画从当前值过渡到目标值。
class CountUpCollector(private val activity: CoinWalletActivity) : FlowCollector<Int> {

    override suspend fun emit(value: Int) = animateCount(value)

    suspend fun animateCount(count: Int): Unit {
        val binding = activity.binding
            val textView = binding.amountText
            if (textView.text.length == 0) {
                textView.text = (
                    count / TaskCoordinator.instance.localTaskManager.scale
                ).toString()
            } else {
                var current =
                    textView.text.toString()
                if (current.contains(StringDecoder.decode("", ""))) {
                    current = current.replace(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
                val animator = ValueAnimator.ofFloat(
                    current.toFloat(),
                    (AnimationValues.targetValue(
                        TaskCoordinator.instance,
                        count
                    ))
                ).setDuration(400L)
                val pattern = StringDecoder.decode("", "") +
                    StringDecoder.decode("", "") + "f"
                val interpolator: android.view.animation.Interpolator =
                    AccelerateInterpolator()
                animator.setInterpolator(interpolator)
                animator.addUpdateListener(
                    (TextUpdateListener(
                        textView,
                        pattern
                    ))
                )
                animator.start()
            }
    }
}
