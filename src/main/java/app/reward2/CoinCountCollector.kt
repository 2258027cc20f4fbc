package app.reward2

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import app.ads.bidding.TaskCoordinator
import app.dialog.AnimationValues
import app.text.StringDecoder
import ads.container.TextUpdateListener
import kotlinx.coroutines.flow.FlowCollector

internal class CoinCountCollector(private val dialog: CoinRewardDialog) : FlowCollector<Int> {
    override suspend fun emit(coinCount: Int) {
        updateCoinCount(coinCount)
    }

    suspend fun updateCoinCount(coinCount: Int) {
        dialog.binding.titleView.apply {
            val originalAmount = text
            if (originalAmount.length == 0) {
                text = "${coinCount / TaskCoordinator.instance.localTaskManager.scale}"
            } else {
                val oldAmount = text.toString()
                // Normalise the decimal separator before parsing the current amount
                val newAmount =
                    if (oldAmount.contains(StringDecoder.decode("", ""))) {
                        oldAmount.replace(
                            StringDecoder.decode(
                                "",
                                ""
                            ), StringDecoder.decode("", "")
                        )
                    } else oldAmount

                val animator = ValueAnimator
                    .ofFloat(
                        newAmount.toFloat(),
                        AnimationValues.targetValue(TaskCoordinator.instance, coinCount)
                    )
                    .setDuration(400)

                val suffix = StringDecoder.decode(
                    "",
                    ""
                ) + StringDecoder.decode(
                    "",
                    ""
                ) + "f"

                animator.interpolator = AccelerateInterpolator()
                animator.addUpdateListener(TextUpdateListener(this, suffix))
                animator.start()
            }
        }
    }
}
