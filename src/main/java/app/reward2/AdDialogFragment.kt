package app.reward2

import databinding.DialogPopupBinding
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.ads.error.BaseError
import app.animation.cancelOnDestroy
import app.animation.createButtonPressAnimator
import app.animation.createDialogShowAnimator
import app.animation.createHandWaveAnimator
import app.permission.ToastUtils as ToastHost
import app.permission.setVisible
import app.permission.startOfDay
import app.remoteconfig.ActivityLauncher
import app.remoteconfig.BaseBindingDialogFragment
import app.ads.bidding.TaskCoordinator
import app.text.StringDecoder
import app.json2.TimeSync
import app.permission.ToastUtils
import app.tracking.EventTracker
import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.timer.setTimeOut
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

class AdDialogFragment : BaseBindingDialogFragment<DialogPopupBinding>(),
    AdStateListener, AdEventListener {

    override fun getLogTag(): String = StringDecoder.decode("", "")
    override fun getDimAmount(): Float = 0f

    private val autoCloseFlag by lazy {
        arguments?.getBoolean(StringDecoder.decode("", "")) ?: false
    }

    override fun initViews() {
        setCanceledOnTouchOutside(false)
        isCancelable = false

        startEntranceAnimation()

        binding.confirmButton.setOnClickListener { onConfirmClick() }
        binding.closeButton.setOnClickListener { onCloseClick() }

        setTimeOut(3) { binding.closeButton.setVisible() }
    }

    fun shouldAutoClose(): Boolean = autoCloseFlag

    fun startEntranceAnimation() {
        val pulseAnimator = createButtonPressAnimator(binding.icon)
        val waveAnimator = createHandWaveAnimator(binding.handView, binding.waveView)
        cancelOnDestroy(pulseAnimator, waveAnimator)
        createDialogShowAnimator(binding.dialogLayer).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    pulseAnimator.start()
                    waveAnimator.start()
                    AdSlotManager.instance.requestAdsForSlot(2000)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        notifyHostClosed()
        adFlyweight.show(requireActivity(), binding.adContainer, this)
    }

    override fun onAdFailed() {
        notifyHostClosed()
        ToastUtils.log("", "", ToastHost)
    }

    override fun onAdFailed(adError: BaseError) {}

    override fun onAdClicked() {
        notifyHostClosed()
    }

    override fun onAdShown() {}

    override fun onBidWon(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        // Next allowed time: start of today plus one day
        TaskCoordinator.setZeroTime(startOfDay(TimeSync.elapsedMillis()) + 24 * 60 * 60 * 1000L)
        val activity = activity ?: return
        val dlg = PromoDialog()
        dlg.dismissListener = object : ActivityLauncher {
            override fun launch(activity: FragmentActivity) {
                AdSlotManager.instance.requestAds(
                    1020,
                    listener = object : AdStateListener {
                        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                            adFlyweight.show(dlg.requireActivity(), binding.adContainer, null)
                        }

                        override fun onAdFailed() {
                        }
                    },
                    lifecycleScope = dlg.lifecycleScope
                )

                if (shouldAutoClose()) {
                    dismissListener = null
                }
                this@AdDialogFragment.dismissAllowingStateLoss()
            }
        }
        dlg.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun getWidth(): Int = MATCH_PARENT
    override fun getHeight(): Int = MATCH_PARENT

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPopupBinding {
      val inflated=  DialogPopupBinding.inflate(inflater, container, false)

return inflated
    }

    private fun onConfirmClick() {
        EventTracker.trackEventFour(StringDecoder.decode("", ""))
        notifyHostCancelled()
        AdSlotManager.instance.requestAds(2000, listener = this, lifecycleScope = this@AdDialogFragment.lifecycleScope)
    }

    private fun onCloseClick() {
        dismissAllowingStateLoss()
    }
}
