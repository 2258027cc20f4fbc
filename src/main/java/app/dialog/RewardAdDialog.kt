/*
 * Shows a full-screen reward dialog that fades in, pops up a coin count, and then lets the user
 * request an ad. Results come back through the AdStateListener and AdEventListener callbacks this
 * class implements. initViews reads coinNum and taskPosition from the arguments set by
 * newInstance, runs the opening fade, and hands off to LaunchOnEndListener for the coin pop and
 * the staged fade-in. A tap on the reward button requests ads with this dialog as the listener. A
 * TaskSlot bus event matching taskPosition loads a second native ad into adContainer. Closing
 * plays a shrink animation first, and onDismiss then posts the coin, wallet and dialog-showing
 * events.
 */
package app.dialog

import app.ad.AdEvent
import app.ads.error.BaseError
import app.ads.bidding.CoinReward
import app.ads.bidding.TaskCoordinator
import app.permission.ToastUtils as ClipboardHelper
import app.text.StringDecoder
import app.permission.AppContextHolder
import app.permission.setInvisible
import app.permission.setVisible
import databinding.RewardDialogBinding
import eventbus.EventBus as FlowBus
import eventbus.ServiceLocator
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import app.reward.TaskSlot
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.util2.WindowUtils
import app.reward2.WalletPlaceholder
import app.reward2.WithdrawRepository
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdDialog : BaseBindingDialog<RewardDialogBinding>(), AdStateListener, AdEventListener {
    /**
     * Raw coin amount. It is shown as coinNum divided by localTaskManager.scale, and onDismiss
     * posts it in CoinReward.
     */
    var coinNum = 0
    /**
     * Key that bus TaskSlot events must match, and the position passed to
     * TaskCoordinator.submitTask when a bid is won.
     */
    var taskPosition = ""
    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDimAmount(): Float {
        return 0.9f
    }

    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT, and getHeight returns the same value.
     */
    override fun getWidth(): Int {
        return -1
    }

    override fun getHeight(): Int {
        return -1
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Missing arguments fall back to 0 coins, so the dialog still opens.
        coinNum = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        taskPosition = arguments?.getString(StringDecoder.decode("", ""))
            ?: StringDecoder.decode("", "")
        // With both outside touch and back press disabled, the close button and the ad callbacks
        // are the only ways out.
        setCanceledOnTouchOutside(false)
        isCancelable = false

        // contentView fades from alpha 0.1 to 1 over 300 ms. Only onAnimationEnd continues the
        // sequence, so if the fade is cancelled the coin layer never appears.
        lifecycleScope.launch {
            setVisible(binding.contentView)
            ValueAnimator.ofFloat(0.1f, 1f)
                .apply {
                    addUpdateListener {
                        binding.contentView.alpha = it.animatedValue as Float
                    }
                    setDuration(300)
                    addListener(object : Animator.AnimatorListener{
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            LaunchOnEndListener(this@RewardAdDialog).onAnimationEnd(animation)
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                    start()
                }

        }

        // Preloads with the same 2000 argument that the reward button's requestAds call later
        // uses.
        AdSlotManager.getInstance().preloadAds(2000)

        // Ignores repeated taps within 700 ms
        var lastRewardClickTime = 0L
        binding.rewardButton.setOnClickListener {
            // lastRewardClickTime lives in the click closure and starts at 0. For example, taps at
            // 10,000 ms and 10,500 ms differ by 500, which is not over 700, so the second tap is
            // dropped.
            if ((SystemClock.elapsedRealtime() - lastRewardClickTime) > 700) {
                lastRewardClickTime = SystemClock.elapsedRealtime()

                notifyHostCancelled()
                // Passing this as the listener routes onAdLoaded and onAdFailed back into this
                // dialog, and the request is tied to the dialog's lifecycleScope.
                AdSlotManager.getInstance().requestAds(2000, listener = this, scope = lifecycleScope)
            }
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Events are delivered only while the dialog is at least STARTED, and they run on
        // Main.immediate, so touching views inside the handler is allowed.
        ServiceLocator.get(FlowBus::class.java).observeEvent(
            this, TaskSlot::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { event: TaskSlot ->
            if(event.taskPosition == taskPosition){
                notifyHostAffirmed()
                notifyHostClosed()
                // The native ad load starts 100 ms after the host notifications, inside
                // lifecycleScope, so it is dropped if the dialog is destroyed first.
                lifecycleScope.launch {
                    delay(100)
                    loadRewardAdWithCallback()
                }
            }
        }
    }

    /**
     * Handles failures that carry a BaseError. It behaves exactly like the no-argument onAdFailed
     * below.
     */
    override fun onAdFailed(error: BaseError) {
        ClipboardHelper.copyText(StringDecoder.decode("", ""))
        notifyHostClosed()
    }

    override fun onAdClicked() {
        // getDimension returns pixels as a Float, and toInt truncates them, so 320.7 px becomes
        // 320.
        AdSlotManager.getInstance().requestAdsForSlot(
            1040,
            resources.getDimension(com.app.mobile.ui.core.R.dimen.ad_width).toInt(),
            0
        )
    }

    override fun onAdShown() {
    }

    override fun onAdFailed() {
        ClipboardHelper.copyText(StringDecoder.decode("", ""))
        notifyHostClosed()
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
        // Takes the bid fields into an AdEvent for this task position. requestId is received but
        // not passed on.
        showHint(StringDecoder.decode("", ""))
        TaskCoordinator.submitTask(taskPosition, AdEvent(uuid, slotId, platformId, adId, price, adActivityTime))
        observeRewardFlow()
        observeTaskFlow()
    }

    fun observeTaskFlow() {
        this.lifecycleScope.launch {
            WithdrawRepository.getInstance().progressFlow()
                .collect { }
        }
    }

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        // Notifies the host, hides the loading view, and shows the ad inside rootLayout. Passing
        // this as the event listener lets onBidWon and onAdClicked reach this dialog.
        notifyHostClosed()
        setInvisible(binding.loadingView)
        adFlyweight.show(requireActivity(), binding.rootLayout,this)
    }

    fun loadRewardAdWithCallback() {
        // Requests a native ad, and a failed load is silently ignored. On success adContainer is
        // revealed, a follow-up request for the same slot is issued, and the ad is shown with a
        // listener whose callbacks all do nothing, so its events never reach this dialog's own
        // handlers.
        AdSlotManager.getInstance().requestNativeAds(
            1041,
            resources.getDimension(com.app.mobile.ui.core.R.dimen.ad_width).toInt(),
            0,
            object : AdStateListener {
                override fun onAdFailed() {}

                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    setVisible(binding.adContainer)
                    AdSlotManager.getInstance().requestAdsForSlot(
                        1041,
                        AppContextHolder.context!!.resources.getDimension(com.app.mobile.ui.core.R.dimen.ad_width).toInt(),
                        0,
                    )
                    adFlyweight.show(requireActivity(), binding.adContainer, object : AdEventListener {
                        override fun onAdShown() {}

                        override fun onAdFailed(error: BaseError) {}

                        override fun onAdClicked() {}

                        override fun onBidWon(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {}
                    })
                }
            },
            lifecycleScope
        )
    }

    /**
     * Forwards to observeTaskFlow. LaunchOnEndListener calls it at the end of the fade-in.
     */
    fun callObserveTaskFlow() = observeTaskFlow()

    fun observeRewardFlow() {
        this.lifecycleScope.launch {
            WithdrawRepository.getInstance().progressFlow()
                .collect { }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Hides the close button, then scales rootLayout from 1 to 0 over 300 ms. The real dismiss
        // runs only in onAnimationEnd, so the dialog stays open if the animation is cancelled.
        setInvisible(binding.closeButton)
        ValueAnimator.ofFloat(1f, 0f)
            .apply {
                addUpdateListener {
                    val scale = it.animatedValue as Float
                    binding.rootLayout.scaleX = scale
                    binding.rootLayout.scaleY = scale
                }
                setDuration(300)
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The qualified super calls the base dialog's dismiss rather than this
                        // override, which would otherwise restart the shrink animation.
                        super@RewardAdDialog.dismissAllowingStateLoss()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                start()
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the listener's onReward first. It then posts CoinReward with the current coinNum, a
        // WalletPlaceholder, and DialogShowingEvent(false), all before the base class handles the
        // dismissal.
        listener?.onReward()
        ServiceLocator.get(FlowBus::class.java).postEvent(CoinReward::class.java.name, CoinReward(coinNum), 0L)
        ServiceLocator.get(FlowBus::class.java).postEvent(WalletPlaceholder::class.java.name, WalletPlaceholder(), 0L)
        ServiceLocator.get(FlowBus::class.java).postEvent(DialogShowingEvent::class.java.name, DialogShowingEvent(false), 0L)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Immersive mode is applied again on every resume, including after a shown ad returns
        // focus.
        WindowUtils.setImmersive(requireActivity(), true)
    }


    private fun updateTextAfterDelay(taskCompletedMessage: TaskSlot) {
        lifecycleScope.launch {
            delay(250L)
            coinNum = taskCompletedMessage.taskReward
            binding.coinText.text =
                (coinNum / TaskCoordinator.instance.localTaskManager.scale).toString()
        }
    }

    // Once the opening animation ends: pops the coin layer in, then fades in the rest of the dialog.
    class LaunchOnEndListener(private val dialog: RewardAdDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            dialog.lifecycleScope.launch {
                // The coin text is filled in before the layer becomes visible, so the pop never
                // shows stale text.
                dialog.binding.coinText.text =
                    (dialog.coinNum / TaskCoordinator.instance.localTaskManager.scale).toString()
                dialog.binding.layer.setVisible()

                // The three keyframes are spread evenly over 600 ms with a linear interpolator.
                // The layer grows from 0.75 to 1.1 by about 300 ms, then settles back to 1.0.
                val scaleAnimator = ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).also { animator ->
                    animator.duration = 600L
                    animator.interpolator = LinearInterpolator()
                    animator.addUpdateListener {
                        dialog.binding.layer.scaleX =
                            animator.animatedValue as Float
                        dialog.binding.layer.scaleY =
                            animator.animatedValue as Float
                    }
                }

                // Once the pop ends, the reward collector starts, rewardGroup appears, six views
                // fade in, and after that fade the task collector starts.
                scaleAnimator.doOnEnd {
                    dialog.observeRewardFlow()
                    dialog.binding.rewardGroup.setVisible()
                    // The fade runs from 0.3 to 1.0 over 150 ms, so the views are already partly
                    // visible when it begins.
                    ValueAnimator.ofFloat(0.3f, 1.0f).also { valueAnimator ->
                        valueAnimator.duration = 150L
                        valueAnimator.addUpdateListener {
                            dialog.binding.coinBg.alpha =
                                valueAnimator.animatedValue as Float
                            dialog.binding.coinIcon.alpha =
                                valueAnimator.animatedValue as Float
                            dialog.binding.titleText.alpha =
                                valueAnimator.animatedValue as Float
                            dialog.binding.rewardText.alpha =
                                valueAnimator.animatedValue as Float
                            dialog.binding.closeButton.alpha =
                                valueAnimator.animatedValue as Float
                            dialog.binding.taskBadge.alpha =
                                valueAnimator.animatedValue as Float
                        }
                        valueAnimator.doOnEnd {
                            dialog.callObserveTaskFlow()
                        }

                        valueAnimator.start()
                    }
                }
                scaleAnimator.start()
            }
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
        fun newInstance(coinNum: Int, taskPosition: String? = null): RewardAdDialog {
            // Stores the values under the same decoded keys that initViews reads. A null
            // taskPosition is stored as null, and initViews replaces it with its decoded default.
            val dialog = RewardAdDialog()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode("", ""), coinNum)
            bundle.putString(StringDecoder.decode("", ""), taskPosition)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Same as newInstance, with the same defaults.
         */
        fun create(coinNum: Int, taskPosition: String? = null): RewardAdDialog = newInstance(coinNum, taskPosition)
    }
}
