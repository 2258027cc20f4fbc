package app.dialog

import ad.flyweight.AdManager.AdEventListener
import ad.flyweight.AdManager.AdFlyweight
import ad.slot.AdLoader.AdSlotManager
import ad.slot.AdLoader.AdStateListener
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.timer.Interval
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ad.AdEvent
import app.ads.bidding.AppRegistry.TaskCoordinator
import app.ads.error.AdErrors.BaseError
import app.ads.manager.AppRuntime.AdTracker
import app.ads.network.DeviceChecks.AdShowState
import app.databinding.RewardDialogBinding
import eventbus.EventBus
import eventbus.ServiceLocator as EventBusProvider
import Tracking.Logger.AdLogger
import app.permission.AppContextHolder as AppContext
import app.permission.ToastUtils as ClipboardHelper
import app.permission.setGone
import app.permission.setVisible
import app.reward.TaskReward
import app.reward.TaskSlot
import app.reward2.WithdrawRepository
import app.text.StringDecoder
import app.tracking.EventTracker as TrackManager
import com.app.mobile.ui.core.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardDialog : BaseBindingDialog<RewardDialogBinding>(), AdStateListener, AdEventListener {

    var shown: Boolean = false

    private val taskPosition: String by lazy {
        arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
    }
    private val isNovice: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("", "")) ?: false
    }

    override fun getLogTag(): String = StringDecoder.decode(
        if (isNovice) "" else "",
        ""
    )

    override fun getDimAmount(): Float = 0.9f

    override fun getWidth(): Int = -1

    override fun getHeight(): Int = -1

    // 4 second countdown, paused and resumed with the window focus
    private val interval: Interval by lazy {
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

    override fun onAdFailed(adError: BaseError) {
        ClipboardHelper.copyText(StringDecoder.decode("", ""))
    }

    override fun onAdClicked() {
        TrackManager.trackEventEleven(getLogTag() + StringDecoder.decode("", ""))

        AdSlotManager.getInstance().requestAdsForSlot(
            1041,
            AppContext.context!!.resources.getDimension(R.dimen.ad_banner_width).toInt(),
            0
        )

        lifecycleScope.launch {
            delay(5000)
            AdTracker.config.initialized()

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

    override fun onAdFailed() {
        ClipboardHelper.copyText(StringDecoder.decode("", ""))
        notifyHostClosed()
    }

    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        notifyHostClosed()
        TrackManager.trackEventTwelve(getLogTag() + StringDecoder.decode("", ""))
        getActivity()?.let {
            adFlyweight.show(it, binding.rewardLayout, this@RewardDialog)
        }

        val adSlotManager = AdSlotManager.getInstance()
        adSlotManager.refreshAdSlot(1020)
    }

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
        collectRewardFlow()

        // fade the reward view in once the dialog is resumed
        lifecycleScope.launchWhenResumed {
            setVisible(binding.rewardView)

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


        AdSlotManager.getInstance().refreshAdSlot(2000)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.claimButton.setOnClickListener {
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
            setGone(binding.closeButton)
            val eventBus = EventBusProvider.get(EventBus::class.java)
            val key = NoviceState::class.java.name
            eventBus.post(key, NoviceState(isNovice), 0L)
            dismissAllowingStateLoss()
        }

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
                clearAppCache()
            }
            if (taskSlot.taskPosition == taskPosition) {
                // show the pending ad first if one is ready, otherwise grant the reward directly
                if (pendingCoins != null && AdSlotManager.getInstance()
                        .hasAdWithSize(pendingCoins!!, 0, 0)
                ) {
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
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                WindowFocusManager.windowFocus.collect {
                    onFocusChanged(it)
                }
            }
        }

    }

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
            return scaleAnimator
        }

    // pauses or resumes the countdown when the window focus changes
    fun onFocusChanged(focused: Boolean) {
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
        lifecycleScope.launch {
            val rewardDao = WithdrawRepository.instance.dao
            rewardDao.getCallback().collect { value ->
                GlobalCache.coins = value.currentChoHume

            }
        }
    }

    fun rewardCoins(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(taskPosition: String, novice: Boolean = false): RewardDialog {
            val dialog = RewardDialog()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("", ""), taskPosition)
            bundle.putBoolean(StringDecoder.decode("", ""), novice)
            dialog.arguments = bundle
            return dialog
        }
    }


}
