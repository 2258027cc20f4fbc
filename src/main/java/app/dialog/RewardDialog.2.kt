package app.dialog

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight
import ad.slot.AdStateListener
import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import app.ads.error.BaseError
import app.reward.TaskSlot
import app.text.ObfuscatedStrings
import Tracking.Logger.AdLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardDialog {

    class AdReadyListener(private val dialog: RewardDialog, private val taskCompletedMessage: TaskSlot) :
        AdStateListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            dialog.lifecycleScope.launchWhenResumed {
                dialog.activity?.let {
                    val layout = dialog.bindingOf().layout
                    adFlyweight.show(it, layout, object : AdEventListener {

                        override fun onAdClicked() {
                        }

                        override fun onAdShown() {
                        }

                        override fun onAdFailed(adError: BaseError) {
                        }

                        override fun onBidWon(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            dialog.rewardCoinsOf(taskCompletedMessage.taskReward)
                        }
                    })
                }
            }
        }

        override fun onAdFailed() {
        }
    }

    class AnimationEndListener(private val dialog: RewardDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            dialog.lifecycleScope.launch(block = ScaleBounceCoroutine(dialog))
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    private suspend fun adRefreshCoroutine() {
        delay(100)
        collectRewardFlowOf()
    }

    private suspend fun layoutRefreshCoroutine() {
        delay(100)
        collectRewardFlowOf()
    }

    // Polls the layout's window focus and reports each change.
    private suspend fun windowFocusPollCoroutine() {
        while (true) {
            delay(333)
            val focused = bindingOf().layout.hasWindowFocus()
            AdLogger.log(
                ObfuscatedStrings.decode(
                    "",
                    ""
                ) + focused + ObfuscatedStrings.decode(
                    "",
                    ""
                ) + shown
            )
            if (shown != focused) {
                shown = if (focused) {
                    onWindowFocusChanged(true)
                    true
                } else {
                    onWindowFocusChanged(false)
                    false
                }
            }
        }
    }
}
