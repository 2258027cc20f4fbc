package app.dialog

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import ads.container.ColorClickableSpan
import ad.slot.AdSlotManager
import android.animation.Animator
import android.animation.AnimatorSet
import app.graphics.ColorParser as Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.timer.Interval
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ad.AdEvent
import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError
import Tracking.Logger
import app.permission.ToastUtils
import app.reward.TaskSlot
import app.reward2.WalletManager
import app.text.StringDecoder
import com.app.mobile.ui.core.R
import databinding.RewardTaskDialogBinding
import eventbus.EventBus
import eventbus.ServiceLocator
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardTaskDialog : BaseBindingDialog<RewardTaskDialogBinding>(), AdStateListener, AdEventListener {

    var started: Boolean = false

    private var submitted: Boolean = false

    private val taskPosition: String by lazy {
        arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
    }

    override fun getLogTag(): String = StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0.9f

    override fun getWidth(): Int = -1

    override fun getHeight(): Int = -1

    // 4 second countdown in the timer text; when it ends the reward ad is requested
    val interval: Interval by lazy {
        Interval(4, 1, TimeUnit.SECONDS)
            .subscribe(TickTextUpdater(this))
            .finish(TimerFinishHandler(this))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardTaskDialogBinding {
        return RewardTaskDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        started = true
        setCanceledOnTouchOutside(false)
        isCancelable = false
        lifecycleScope.launch {
            updateProgress()
        }
        AdSlotManager.getInstance().requestAdsForSlot(2000)
        binding.submitButton.setOnClickListener {
            submitted = true
            interval.pause()
            TimerFinishHandler(this).invoke(interval, interval.count)
        }
        ServiceLocator.get(EventBus::class.java).observe(
            this,
            TaskSlot::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { taskSlot: TaskSlot ->
            if (taskSlot.taskPosition == taskPosition) {
                rewardCoinsOf(taskSlot.taskReward)
            }
        }
        lifecycleScope.launchWhenResumed {
            interval.start()
        }
        lifecycleScope.launch {
            pollWindowFocus()
        }
    }

    // pauses the countdown while the window has no focus
    fun setFocusState(focused: Boolean) {
        if (focused) {
            if (!submitted) interval.resume()
        } else {
            interval.pause()
        }
    }

    // the dialog closes once the coins went to the coin dialog
    fun shouldStayOpen(): Boolean = false

    fun rewardCoinsOf(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            submitCoins(coinNum)
        }
    }

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        notifyHostClosed()
        activity?.let {
            adFlyweight.show(it, binding.rootLayout, this)
        }
    }

    override fun onAdFailed() {
        ToastUtils.copyText(StringDecoder.decode("", ""))
        notifyHostClosed()
    }

    override fun onAdShown() {}

    override fun onAdFailed(adError: BaseError) {
        ToastUtils.copyText(StringDecoder.decode("", ""))
    }

    override fun onAdClicked() {}

    override fun onBidWon(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        showHint(StringDecoder.decode("", ""))
        TaskCoordinator.submitTask(taskPosition, AdEvent(uuid, slotId, platformId, adId, price, adActivityTime))
    }

    companion object {
        fun newInstance(taskPosition: String, novice: Boolean = false): RewardTaskDialog {
            val dialog = RewardTaskDialog()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("", ""), taskPosition)
            bundle.putBoolean(StringDecoder.decode("", ""), novice)
            dialog.arguments = bundle
            return dialog
        }

        fun create(taskPosition: String, novice: Boolean = false): RewardTaskDialog = newInstance(taskPosition, novice)
    }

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
