/*
 * Shows a full-screen, non-cancelable reward dialog with coin progress toward a withdraw item and
 * a claim button that drives a chain of ad requests. initViews wires everything: it collects
 * withdraw items into the progress views, fades in the reward view, then starts a four-second
 * Interval whose end pulses the claim button, and it pauses or resumes that Interval as window
 * focus changes. Ad results come back through this dialog's own listener methods and through the
 * nested listener classes, which call back into it. A won bid submits an AdEvent keyed by
 * taskPosition, and a TaskSlot event for the same position either shows a pending ad or grants
 * coins through coinCollectCoroutine, which shows the coin dialog, notifies the host and dismisses
 * this dialog.
 */
package app.dialog

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2 as AdFlyweight
import ad.flyweight.ArgChecker
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import ads.container.ColorClickableSpan
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import app.graphics.ColorParser as Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.timer.Interval
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ad.AdEvent
import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError
import app.ads.manager.AdTrackerFacade as AdTracker
import app.ads.network.AdShowState
import app.ads.ui.DialogHelper
import app.databinding.RewardDialogBinding
import eventbus.EventBus
import eventbus.ServiceLocator as EventBusProvider
import Tracking.Logger.AdLogger
import app.permission.AppContextHolder as AppContext
import app.permission.ToastUtils as ClipboardHelper
import app.permission.setGone
import app.permission.setInvisible
import app.permission.setVisible
import app.permission.visible
import app.permission.windowFocusFlow
import app.remoteconfig.ForegroundTracker
import app.reward.TaskReward
import app.reward.TaskSlot
import app.reward2.WalletManager
import app.reward2.WithdrawItem
import app.reward2.WithdrawRepository
import app.text.ObfuscatedStrings
import app.text.StringDecoder
import app.tracking.EventTracker
import app.tracking.EventTracker as TrackManager
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.animation.cancelOnDestroy

class RewardDialog : BaseBindingDialog<RewardDialogBinding>(), AdStateListener, AdEventListener {

    /**
     * Set to true in initViews; windowFocusPollCoroutine compares it with the layout's real focus
     * so that it reports only changes.
     */
    var shown: Boolean = false

    /**
     * Read lazily from the bundle that newInstance fills, under the same decoded key, with a
     * decoded fallback when arguments are missing. It keys the AdEvent sent to TaskCoordinator and
     * filters incoming TaskSlot events.
     */
    private val taskPosition: String by lazy {
        arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
    }
    /**
     * False when there are no arguments; it picks the log tag and is posted in NoviceState when
     * the close button is pressed.
     */
    private val isNovice: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("", "")) ?: false
    }

    /**
     * Prefix for every tracking event and log from this dialog and its nested classes; isNovice
     * selects which of two decoded tags is used.
     */
    override fun getLogTag(): String = StringDecoder.decode(
        if (isNovice) "" else "",
        ""
    )

    override fun getDimAmount(): Float = 0.9f

    override fun getWidth(): Int = -1

    override fun getHeight(): Int = -1

    // 4 second countdown, paused and resumed with the window focus
    private val interval: Interval by lazy {
        // Built lazily, so whichever runs first creates it: onFocusChanged, the end of the fade in
        // initViews, or the bounce path. The tick callback is empty; only the finish callback
        // acts, starting the infinite pulse on claimButton.
        Interval(4, 1, TimeUnit.SECONDS)
            .subscribe { }
            .finish {
                createPulseAnimator(binding.claimButton).start()
            }
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }


    private var firstResume: Boolean = true

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }


    override fun onAdShown() {}

    /**
     * Failure while showing an ad: calls ClipboardHelper.copyText with a decoded text, but unlike
     * the no-argument onAdFailed it does not notify the host.
     */
    override fun onAdFailed(adError: BaseError) {
        ClipboardHelper.copyText(StringDecoder.decode("", ""))
    }

    override fun onAdClicked() {
        TrackManager.trackEventEleven(getLogTag() + StringDecoder.decode("", ""))

        // Requests slot 1041 at the banner width with height 0. The `!!` throws if AppContext has
        // no context at this point.
        AdSlotManager.getInstance().requestAdsForSlot(
            1041,
            AppContext.context!!.resources.getDimension(R.dimen.ad_banner_width).toInt(),
            0
        )

        // Launched in lifecycleScope, so if the dialog is destroyed during the 5000 ms wait, the
        // follow-up request for slot 1020 never happens.
        lifecycleScope.launch {
            delay(5000)
            AdTracker.config.initialized()

            // Requests slot 1020 only when AdShowState reports no block; RewardAdLoader then shows
            // that ad in the dialog layout.
            if (!AdShowState.isBlocked()) {
                TrackManager.trackEventEight(getLogTag() + StringDecoder.decode("", ""))
                AdSlotManager.getInstance().requestAds(
                    1020,
                    listener = RewardAdLoader(this@RewardDialog),
                    lifecycleScope = lifecycleScope
                )
            }
        }
    }

    /**
     * Reached when the slot 2000 request from the claim button fails, because that request uses
     * this dialog as its listener: it copies a text and tells the host to close.
     */
    override fun onAdFailed() {
        ClipboardHelper.copyText(StringDecoder.decode("", ""))
        notifyHostClosed()
    }

    /**
     * The host is notified before the ad is shown. The ad goes into rewardLayout only while an
     * activity is attached, with this dialog as event listener, so clicks and won bids return to
     * onAdClicked and onBidWon. Slot 1020 is refreshed in either case.
     */
    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        notifyHostClosed()
        TrackManager.trackEventTwelve(getLogTag() + StringDecoder.decode("", ""))
        getActivity()?.let {
            adFlyweight.show(it, binding.rewardLayout, this@RewardDialog)
        }

        val adSlotManager = AdSlotManager.getInstance()
        adSlotManager.refreshAdSlot(1020)
    }

    /**
     * Used as a slot id in the TaskSlot handler. While it is null, a TaskSlot for this position
     * grants coins directly.
     */
    var pendingCoins: Int? = null
    override fun onBidWon(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        // Tracks the event and shows a hint, then submits the bid as an AdEvent keyed by
        // taskPosition; requestId is not part of the AdEvent.
        TrackManager.trackEventNine(getLogTag() + StringDecoder.decode("", ""))

        showHint(StringDecoder.decode("", ""))

        TaskCoordinator.instance.submitTask(
            taskPosition,
            AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
        )
    }

    override fun initViews() {
        shown = true
        // window type 99 (last application window type)
        dialog?.window?.setType(99)
        // Collection starts before any animation, so the coin count and progress bar are filled
        // while the views fade in.
        collectRewardFlow()

        // fade the reward view in once the dialog is resumed
        lifecycleScope.launchWhenResumed {
            setVisible(binding.rewardView)

            // Alpha runs 0.1→1 over 300 ms. The countdown is started only in onAnimationEnd, so
            // its four seconds begin after the view is fully visible.
            val alphaAnimator = ValueAnimator.ofFloat(0.1f, 1f).apply {
                duration = 300
                addUpdateListener {
                    binding.rewardView.alpha = animatedValue as Float
                }
            }
            alphaAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    interval.start()
                }
            })
            alphaAnimator.start()
        }


        // Refreshes slot 2000, the same slot the claim button requests.
        AdSlotManager.getInstance().refreshAdSlot(2000)

        // With both flags off, back presses and outside touches do not close the dialog; the close
        // button or coinCollectCoroutine have to dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.claimButton.setOnClickListener {
            // Turned off first so that a second tap cannot start another slot 2000 request; the
            // result arrives in this dialog's onAdLoaded or onAdFailed.
            it.isClickable = false
            notifyHostCancelled()
            TrackManager.trackEventFour(getLogTag() + StringDecoder.decode("", ""))
            TrackManager.trackEventEight(getLogTag() + StringDecoder.decode("", ""))
            AdSlotManager.getInstance().requestAds(
                2000,
                listener = this,
                lifecycleScope = lifecycleScope
            )
        }


        binding.closeButton.setOnClickListener {
            TrackManager.trackEventFour(getLogTag() + StringDecoder.decode("", ""))
            // Hides the button so that it cannot be pressed twice, then posts NoviceState under
            // its class name before dismissing. dismissAllowingStateLoss lets the dismissal go
            // through even after the state has been saved.
            setGone(binding.closeButton)
            val eventBus = EventBusProvider.get(EventBus::class.java)
            val key = NoviceState::class.java.name
            eventBus.post(key, NoviceState(isNovice), 0L)
            dismissAllowingStateLoss()
        }

        // TaskReward events are handled only while the dialog is at least STARTED, on
        // Main.immediate. The payload is ignored; after 100 ms each event starts one more
        // collector of the withdraw items.
        val taskRewardBus = EventBusProvider.get(EventBus::class.java)
        taskRewardBus.observe(
            this,
            TaskReward::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskReward ->
            lifecycleScope.launch {
                refreshPrefetchedTaskPoints()
            }
        }
        val taskSlotBus = EventBusProvider.get(EventBus::class.java)
        taskSlotBus.observe(
            this,
            TaskSlot::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { taskSlot: TaskSlot ->
            lifecycleScope.launch {
                // Runs for every TaskSlot, whatever its position, and starts another collection
                // after 100 ms.
                clearAppCache()
            }
            // Only completions for this dialog's taskPosition grant anything. Example: with
            // pendingCoins null and taskReward 50, rewardCoins(50) is called.
            if (taskSlot.taskPosition == taskPosition) {
                // show the pending ad first if one is ready, otherwise grant the reward directly
                if (pendingCoins != null && AdSlotManager.getInstance()
                        .hasAdWithSize(pendingCoins!!, 0, 0)
                ) {
                    // The TaskSlot is passed along so that AdReadyListener can grant its
                    // taskReward once that ad's bid is won.
                    AdSlotManager.getInstance().requestAds(
                        pendingCoins!!,
                        listener = AdReadyListener(this, taskSlot),
                        lifecycleScope = lifecycleScope
                    )
                } else {
                    rewardCoins(taskSlot.taskReward)
                }
            }
        }


        lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches CREATED and stops on destroy;
            // every focus value pauses or resumes the countdown through onFocusChanged.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                binding.layout.windowFocusFlow.collect {
                    onFocusChanged(it)
                }
            }
        }

    }

    /**
     * Scales every given view together from 1 to 1.1 and back, 500 ms each way, without end.
     * cancelOnDestroy ties the animator to the dialog's lifecycle; the caller must still call
     * start.
     */
    fun createPulseAnimator(vararg buttonViews: View): Animator {
            val scaleAnimator = ValueAnimator.ofFloat(1f, 1.1f).apply {
                addUpdateListener { animator ->
                    val scale = animator.animatedValue as Float
                    buttonViews.forEach { buttonView ->
                        buttonView.scaleX = scale
                        buttonView.scaleY = scale
                    }
                }
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                duration = 500
            }
            cancelOnDestroy(scaleAnimator)
            return scaleAnimator
        }

    // pauses or resumes the countdown when the window focus changes
    fun onFocusChanged(focused: Boolean) {
        // Either branch may create the lazy interval, so pause or resume can be called on it
        // before start.
        if (focused){
            AdLogger.log(StringDecoder.decode("", ""))
            interval.resume()
        }else{
            AdLogger.log(StringDecoder.decode("", ""))
            interval.pause()
        }
    }

    fun loadBannerAd() {
        val adSlotManager = AdSlotManager.getInstance()
        // Loads slot 1041 at banner width and shows it in adContainer with no event listener;
        // failures are ignored. The resources getter throws if the fragment is not attached.
        adSlotManager.loadAds(
            1041,
            resources.getDimension(R.dimen.ad_banner_width).toInt(),
            0,
            object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    getActivity()?.let {
                        adFlyweight.show(it, binding.adContainer, null)
                    }
                }

                override fun onAdFailed() {
                }

            },
            lifecycleScope
        )
    }


    fun collectRewardFlow() {
        // Each call launches a new collector that runs until lifecycleScope is cancelled; every
        // emitted list is handed to CoinProgressCollector.
        lifecycleScope.launch {
            val rewardDao = WithdrawRepository.dao
            rewardDao.getAllItems().collect(CoinProgressCollector(this@RewardDialog))
        }
    }

    fun rewardCoins(coinNum: Int) {
        // launchWhenResumed holds the coin flow until the dialog is resumed, so the coin dialog is
        // not shown while this one is paused.
        lifecycleScope.launchWhenResumed {
            coinCollectCoroutine(coinNum)
        }
    }

    /**
     * Thin forwarders called by the nested classes and by the observer coroutines.
     */
    fun rewardCoinsOf(coinNum: Int) = rewardCoins(coinNum)

    fun collectRewardFlowOf() = collectRewardFlow()

    /**
     * Both refresh helpers wait 100 ms and then start another collection of the withdraw items.
     */
    private suspend fun refreshPrefetchedTaskPoints() = adRefreshCoroutine()

    private suspend fun clearAppCache() = layoutRefreshCoroutine()

    fun onWindowFocusChanged(focused: Boolean) = onFocusChanged(focused)


    // Bounces the layer in, fades the views in, then starts the pulse and the interval
    private fun scaleBounceCoroutine() {
        // Started through AnimationEndListener and ScaleBounceCoroutine. Scale goes 0.75→1.1→1
        // linearly over 600 ms, peaking near 300 ms. A 150 ms fade of seven views from 0.3
        // follows, then, after another 150 ms, the content, the imageView pulse and the countdown
        // appear.
        binding.layer.visible()
        
        val animator = ValueAnimator.ofFloat(0.75f,1.1f,1f)
        animator.duration = 600
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            binding.layer.scaleX = animator.animatedValue as Float
            binding.layer.scaleY = animator.animatedValue as Float
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                binding.hintView.visible()
                val animator1 = ValueAnimator.ofFloat(0.3F, 1F)
                animator1.duration = 150
                animator1.addUpdateListener {
                    binding.noviceView.alpha = animator1.animatedValue as Float
                    binding.closeView.alpha = animator1.animatedValue as Float
                    binding.titleView.alpha = animator1.animatedValue as Float
                    binding.coinsView.alpha = animator1.animatedValue as Float
                    binding.taskView.alpha = animator1.animatedValue as Float
                    binding.rewardView.alpha = animator1.animatedValue as Float
                    binding.buttonView.alpha = animator1.animatedValue as Float
                }
                animator1.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    override fun onAnimationStart(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // In lifecycleScope, so the delayed reveal is dropped if the dialog is
                        // destroyed during the 150 ms wait.
                        lifecycleScope.launch {
                            delay(150)
                            binding.contentView.visible()
                            createPulseAnimator(binding.imageView).start()
                            interval.start()
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }
                })
                animator1.start()
            }

            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }
        })
        animator.start()
    }


    /**
     * Shows the pending ad in the dialog layout once the dialog is resumed. The task's coins are
     * granted only from that ad's onBidWon; a load failure or any other callback grants nothing.
     */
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

    /**
     * Only the end of the animation matters: it launches the bounce block in the dialog's
     * lifecycleScope; the other callbacks do nothing.
     */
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
        // Runs until its coroutine is cancelled, checking every 333 ms. Example: shown is true and
        // focus is lost, so the countdown pauses and shown becomes false; it resumes on the first
        // poll that sees focus again.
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

    /**
     * Both outcomes request slot 1020 again. A loaded ad is shown only if ForegroundTracker has a
     * current activity; otherwise it returns without showing it.
     */
    class RewardAdLoader(private val dialog: RewardDialog) : AdStateListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            AdSlotManager.instanceLazy.requestAdsForSlot(1020)
            EventTracker.trackEventFour(dialog.getLogTag() + ObfuscatedStrings.decode("", ""))
            val activity = ForegroundTracker.instance.currentActivity ?: return
            //在广告容器中展示广告
            val container = dialog.binding.layout
            adFlyweight.show(activity, container, RewardAdCallback(dialog))

        }

        override fun onAdFailed() {
            AdSlotManager.instanceLazy.requestAdsForSlot(1020)
        }
    }

    /**
     * Only clicks and won bids are tracked; shown and failed events are ignored.
     */
    class RewardAdCallback(private val dialog: RewardDialog) : AdEventListener {
        override fun onAdShown() {

        }

        override fun onAdClicked() {
            EventTracker.trackEventThree(dialog.getLogTag() + ObfuscatedStrings.decode("", ""))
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
            // 校验回调参数
            ArgChecker.checkNotNulls(
                "", "", uuid,
                "", "", adId,
                "", "", requestId
            )
            // Tracked only after ArgChecker has checked uuid, adId and requestId.
            EventTracker.trackEventEight(dialog.getLogTag() + ObfuscatedStrings.decode("", ""))
        }

    }

    //金币领取流程
     suspend fun coinCollectCoroutine(coinNum: Int) {
        // The coin dialog gets this dialog's reward listener and the listener from adListenerOf
        // before it is shown.
        val fragment = DialogUtils.getCoinDialog(coinNum)
        fragment.setRewardListener(rewardListener)

        fragment.setOnDialogDismissListener(adListenerOf())

        dismissListener = null

        //显示金币弹窗
        val activity = activity
        // Without an activity no coin dialog appears, but the host is still notified and this
        // dialog is still dismissed.
        if (activity != null) {
            val manager = activity.supportFragmentManager
            DialogHelper.showDialog(
                "",
                "",
                manager,
                "",
                "",
                fragment,
                manager
            )
        }
        //通知宿主关闭
        notifyHostClosed()
        //通知宿主确认
        notifyHostAffirmed()
        //关闭当前弹窗
        dismissAllowingStateLoss()
    }


    // 带颜色的可点击文字样式，点击无操作
    class CoinSpanClickListener(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {

        }
    }

    /**
     * Turns each emitted list of withdraw items into the coin target and progress shown in the
     * dialog.
     */
    class CoinProgressCollector (
        private val dialog: RewardDialog
    ) : FlowCollector<List<WithdrawItem>> {

        override suspend fun emit(value: List<WithdrawItem>) {
            showCoinProgress(value)
        }

        private suspend fun showCoinProgress(value: List<WithdrawItem>) {
            // Only the first item with isHuge counts; if there is none, the views keep their
            // previous values.
            val withdrawItem = value.firstOrNull { it.isHuge } ?: return
            val withdrawAmount: Int = withdrawItem.cash
            // Integer division truncates: cash 3050 with scale 100 gives 30. A scale whose Int
            // value is 0 makes this division throw.
            val coinNum = withdrawAmount / TaskCoordinator.localTaskManager.scale.toInt()

            dialog.binding.coinCount.text = coinNum.toString()
            //当前金币
            val nowCoin =
                getDisplayValue(TaskCoordinator, WalletManager.amountFlow.value.toFloat())
            // Reaching the target shows a fixed decoded text; otherwise the remaining amount is
            // spelled out.
            if (nowCoin >= coinNum) {
                dialog.binding.progressText.text = ObfuscatedStrings.decode("", "")
            } else {
                // Rounded to two places, HALF_UP: coinNum 30 with nowCoin 12.5 gives 17.50.
                val diffCoin = BigDecimal.valueOf(coinNum.toDouble() - nowCoin)
                    .setScale(2, RoundingMode.HALF_UP)
                val string = ObfuscatedStrings.decode("", "") + diffCoin + ObfuscatedStrings.decode("", "") + coinNum + "元"
                // 创建SpannableString并设置可点击样式
                val spannableString = SpannableString(string)
                //高亮文字的颜色
                val color = Color.parseColor(ObfuscatedStrings.decode("", ""))
                // 应用自定义的ClickableSpan
                spannableString.setSpan(
                    CoinSpanClickListener(color),
                    2,
                    spannableString.indexOf(ObfuscatedStrings.decode("", "")),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dialog.binding.progressText.text = spannableString
            }
            dialog.binding.progressBar.max = coinNum
            // nowCoin is truncated toward zero, so 12.5 fills 12 of 30.
            dialog.binding.progressBar.progress = nowCoin.toInt()
        }
    }

    /**
     * Writes the remaining count as end minus count through countdown_format; for example end 4
     * and count 1 show 3.
     */
    class CountdownTextUpdater(
        private val dialog: RewardDialog
    ) : Function2<Interval, Long, Unit> {
        override fun invoke(
            interval: Interval,
            value: Long
        ) {
            dialog.binding.countdownText.text = dialog.getString(
                com.app.mobile.ui.core.R.string.countdown_format,
                (interval.end - interval.count).toString()
            )
        }
    }

    /**
     * Hides the countdown text and clicks closeView only while it is clickable, so a disabled
     * close does nothing.
     */
    class CountdownTickHandler(
        private val dialog: RewardDialog
    ) : Function2<Interval, Long, Unit> {
        override fun invoke(
            interval: Interval,
            value: Long
        ) {
            setInvisible(dialog.binding.countdownText)
            val closeView = dialog.binding.closeView
            if(closeView.isClickable) {
                closeView.performClick()
            }
        }
    }

    companion object {
        /**
         * Writes the arguments under the same decoded keys that the lazy taskPosition and isNovice
         * properties read.
         */
        fun newInstance(taskPosition: String, novice: Boolean = false): RewardDialog {
            val dialog = RewardDialog()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("", ""), taskPosition)
            bundle.putBoolean(StringDecoder.decode("", ""), novice)
            dialog.arguments = bundle
            return dialog
        }

        fun create(taskPosition: String, novice: Boolean = false): RewardDialog = newInstance(taskPosition, novice)

        // The bounce-in as a coroutine block, for the end of the opening animation
        fun ScaleBounceCoroutine(dialog: RewardDialog): suspend CoroutineScope.() -> Unit = {
            dialog.scaleBounceCoroutine()
        }
    }
}
