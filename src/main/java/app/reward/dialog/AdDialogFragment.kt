package app.reward.dialog

import layouts.WalletItemCallback
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.ForegroundTracker
import app.remoteconfig.RemoteConfigManager
import app.ads.bidding.TaskCoordinator
import app.permission.CountdownTimer
import app.permission.ToastUtils as ReportTarget
import app.permission.setGone
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.reward.dialog.AdImpressionInfo
import app.tracking.EventTracker as EventReporter
import app.animation.cancelOnDestroy
import app.animation.createButtonPressAnimator
import app.animation.createDialogShowAnimator
import app.animation.createHandWaveAnimator
import app.ads.error.BaseError
import eventbus.ServiceLocator as AppScopeProvider
import eventbus.EventBus
import events.DialogEvent
import app.permission.ToastUtils as ErrorReporter
import app.sound.SoundPlayer
import app.text.StringDecoder
import app.permission.ToastUtils.showMessage
import com.app.mobile.ui.core.R
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdDialogFragment : BaseBindingDialogFragment<WalletItemCallback>(), AdStateListener,
    AdEventListener {
    private var actionDone = false
    private var isPendingShow = false
    private var shownAtMillis: Long = 0

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float = 0f

    override fun initViews() {
        isCanceledOnTouchOutside = false
        isCancelable = false
        startPulseAnimation()
        CountdownTimer.instance.startCountdown(
            seconds = 3,
            scope = lifecycleScope,
            onTick = { remaining ->
                binding.countdownText.text = getString(R.string.countdown_seconds, remaining)
            },
            onFinish = {
                isPendingShow = true
                binding.countdownText.setGone()
                binding.closeButton.isClickable = false
                if (isResumed) {
                    showAd(auto = true) // Auto show if resumed
                }
            }
        )
        binding.closeButton.setOnClickListener { showAd(auto = false) }

        val limits = RemoteConfigManager.instance.getLimits()
        binding.amountText.text = (limits.maxCount / TaskCoordinator.instance.getLocalTaskManager().getMaxCount()).toString()
        binding.animationView.setAnimation(StringDecoder.decode("", ""))
        binding.animationView.setImageAssetsFolder(StringDecoder.decode("", ""))

        binding.animationView.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}
            
            override fun onAnimationEnd(animation: android.animation.Animator) {
                // Play animation after a short delay when it ends
                lifecycleScope.launch {
                    delay(600)
                    binding.animationView.playAnimation()
                }
            }
            
            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })

        SoundPlayer.playSound(R.raw.dialog_show_sound)
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            delay(400) // Short delay before showing ad
            if (isPendingShow) {
                showAd(true)
            }
        }
    }

    private fun showAd(auto: Boolean) {
        if (actionDone) return
        actionDone = true

        EventReporter.trackEventTen(if (auto) StringDecoder.decode("", "") else StringDecoder.decode("", ""))

        SoundPlayer.playSound(R.raw.ad_start_sound)

        notifyHostCancelled()
        shownAtMillis = SystemClock.elapsedRealtime()
        AdSlotManager.getInstance().requestAds(2001, lifecycleScope = lifecycleScope, adStateListener = this)
    }

    override fun onAdLoaded(ad: AdFlyweight2) {
        // Let at least 2 seconds pass between requesting and showing the ad
        lifecycleScope.launchWhenResumed {
            val elapsed = SystemClock.elapsedRealtime() - shownAtMillis
            val minShowTime = 2000L
            if (elapsed < minShowTime) {
                delay(minShowTime - elapsed)
            }
            notifyHostClosed()
            ad.show(requireActivity(), binding.root, this@AdDialogFragment)
        }
    }

    override fun onAdFailed() {
        notifyHostClosed()
        actionDone = false
        ErrorReporter.reportError("", "", ReportTarget)
    }

    private fun startPulseAnimation() {
        val buttonAnimator = createButtonPressAnimator(binding.handIcon)
        val handWaveAnimator = createHandWaveAnimator(binding.leftView, binding.rightView)
        cancelOnDestroy(buttonAnimator, handWaveAnimator)
        
        val showAnimator = createDialogShowAnimator(binding.waveLayer)
        showAnimator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}
            
            override fun onAnimationEnd(animation: android.animation.Animator) {
                // Start the button press and hand wave animations once the show animation ends
                buttonAnimator.start()
                handWaveAnimator.start()
                
                // Preload ads for both slots
                AdSlotManager.getInstance().preloadAds(2001)
                AdSlotManager.getInstance().preloadAds(1020)
                binding.animationView.playAnimation()
            }
            
            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })
        showAnimator.start()
    }

    override fun onAdShown() {
        EventReporter.trackEventFour(StringDecoder.decode("", ""))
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
        EventReporter.trackEventNine(StringDecoder.decode("", ""))

        TaskCoordinator.instance.incrementTaskTwoCount()
        lifecycleScope.launchWhenResumed {
            showMessage(StringDecoder.decode("", ""))
            val currentFirstTask = FirstTaskManager.loadReport()
            val nextFirstTask = (currentFirstTask?.price ?: 0) + price
            val taskType = if (nextFirstTask > 3000000L) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }

            val taskCoordinator = TaskCoordinator.instance
            taskCoordinator.refresh(true)
            taskCoordinator.getAdRecordHolder().addAdEvent(
                taskType, AdImpressionInfo(uuid, slotId, platformId, adId, price, adActivityTime)
            )

            dismissAllowingStateLoss()
        }
    }

    override fun onAdClicked() {
        EventReporter.trackEventEight(StringDecoder.decode("", ""))
        AppScopeProvider.get(EventBus::class.java).observeEvent(
            this,
            DialogEvent::class.java.name,
            Lifecycle.State.DESTROYED,
            Dispatchers.Main.immediate,
            false
        ) { _: DialogEvent ->
            EventReporter.trackEventTen(StringDecoder.decode("", ""))
        }
        notifyHostClosed()
        // After 10 seconds, show a ready ad of slot 1020 in the current activity
        lifecycleScope.launch {
            delay(10000)

            if (AdSlotManager.getInstance().hasAdWithSize(1020, 0, 0)) {
                AdSlotManager.getInstance().requestAds(1020, adStateListener = object : AdStateListener {
                    override fun onAdLoaded(ad: AdFlyweight2) {
                        val currentActivity = ForegroundTracker.instance.currentActivity
                        if (currentActivity != null) {
                            ad.show(currentActivity, binding.root, null)
                        }
                    }

                    override fun onAdFailed() {
                    }
                }, lifecycleScope = lifecycleScope)
            }
        }
    }

    override fun onAdFailed(error: BaseError) {
        actionDone = false
    }

    override fun getLogTag(): String
        = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WalletItemCallback.inflate(inflater, container, false)
}
