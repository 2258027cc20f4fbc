package app.dialog

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import ads.container.ColorClickableSpan
import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.error.BaseError
import Tracking.Logger
import app.reward.TaskSlot
import app.reward2.WalletManager
import app.text.StringDecoder
import com.app.mobile.ui.core.R
import kotlinx.coroutines.delay

class RewardTaskDialog{

    private class AdReadyListener(
        private val dialog: RewardTaskDialog,
        private val task: TaskSlot
    ) : AdStateListener {

        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
            dialog.lifecycleScope.launchWhenResumed {
                val act = dialog.activity ?: return@launchWhenResumed
                adFlyweight.show(act,dialog.binding.rootLayout, object : AdEventListener {

                    override fun onAdShown() {
                    }

                    override fun onAdFailed(adError: BaseError) {
                    }

                    override fun onAdClicked() {
                    }

                    override fun onBidWon(
                        uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String
                    ) {
                        dialog.rewardCoinsOf(task.taskReward)
                    }
                })
            }
        }

        override fun onAdFailed() {
        }
    }

    private suspend fun updateProgressText() {
        delay(100)
        //获取广告数量
        val adCount = WalletManager.getAdCount()
        //更新进度条
        binding.progressBar.progress = (adCount * 100 / 5)

        binding.progressText.text = this@RewardTaskDialog.getString(R.string.task_progress_format, adCount, 5)
        if (adCount >= 5) {
            binding.rewardHint.text = (StringDecoder.decode("", ""))
        } else {
            val colorMsg = SpannableString(getString(R.string.task_remaining_hint, (5 - adCount).coerceAtLeast(0)))
            colorMsg.setSpan(
                ColorLinkSpanOne(Color.parseColor(StringDecoder.decode("", ""))),
                2,
                colorMsg.indexOf(StringDecoder.decode("", "")),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            colorMsg.setSpan(
                ColorLinkSpanTwo(Color.parseColor(StringDecoder.decode("", ""))),
                colorMsg.indexOf(StringDecoder.decode("", "")) + 3,
                colorMsg.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.rewardHint.text = colorMsg
        }
    }


    private class AnimatorChainListener(
        private val flipBack: Animator, private val popBack: AnimatorSet
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            flipBack.start()
            popBack.start()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }


    class ColorLinkSpanOne(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {

        }
    }

    class ColorLinkSpanTwo(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {

        }
    }


    //每333毫秒检查一次窗口焦点，变化时更新状态
    private suspend fun pollWindowFocus() {
        delay(333)
        while (true) {
            val nowFocus = binding.rootLayout.hasWindowFocus()
            Logger.AdLogger.log(StringDecoder.decode("", "") + nowFocus + StringDecoder.decode("", "") + started)

            if (started != nowFocus) {
                if (nowFocus) {
                    setFocusState(true)
                } else {
                    setFocusState(false)
                }
                started = nowFocus
            }
            delay(333)
        }
    }


    private class LinkClickSpan(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {

        }
    }
}
