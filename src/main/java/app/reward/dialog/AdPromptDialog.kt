package app.reward.dialog

import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.reward.dialog.BaseBindingActivity as BaseBindingDialogFragment
import app.animation.createButtonBounceAnimator
import app.databinding.AdPromptBinding
import app.permission.CountdownTimer
import app.permission.setVisible
import app.sound.SoundPlayer
import app.text.StringDecoder
import app.tracking.EventTracker
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdPromptDialog : BaseBindingDialogFragment<AdPromptBinding>() {

    private val dialogLazy = lazy {
        SplashAdDialog()
    }

    private val loadingDialog by dialogLazy

    override fun getLogTag(): String = StringDecoder.decode("", "")
    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): AdPromptBinding = AdPromptBinding.inflate(inflater, container, false)


    override fun initViews() {
        SoundPlayer.instance.play(R.raw.dialog_sound)
        binding.btnOpenApp.setOnClickListener { openOwnApp(it) }

        // Show scale layer with delay and animations
        lifecycleScope.launch {
            delay(200) // Slight delay before showing scale layer
            setVisible(binding.scaleLayer)

            lifecycleScope.launch {
                ValueAnimator.ofFloat(0.75f, 1.1f, 1f).apply {
                    duration = 450
                    interpolator = LinearInterpolator()
                    addUpdateListener { updateScale(this, it) }
                    start()
                }
            }
        }


        createButtonBounceAnimator(binding.ivButton).start()
        // Start countdown coroutine
        CountdownTimer.instance.startCountdown(
            start = 7,
            scope = lifecycleScope,
            onTick = { second ->
                binding.tvCountdown.text =  "$second" + StringDecoder.decode("", "")
            },
            onFinish = {
                val ivButton = binding.ivButton
                if (ivButton.isClickable) ivButton.performClick()
                EventTracker.trackEvent(
                    getLogTag() + StringDecoder.decode("", "")
                )
            })


        lifecycleScope.launch {
            // Load the ad after a delay
            delay(3000)
            loadAd()
        }
        binding.ivButton.setOnClickListener {
            showDialogAndDismiss(it)
        }
    }


    override fun setupView() {
        binding.ivButton.isClickable = false
        activity?.let {
            DialogUtils.openTaskPage(it)
            // Also set FirstTaskManager.enabled
            FirstTaskManager.stopSupport()
        }
        lifecycleScope.launch {
            delay(300)
            dismissAllowingStateLoss()
        }
    }


    private fun openOwnApp(view: View) {
        binding.ivButton.isClickable = false
        EventTracker.trackEvent(
            getLogTag() + StringDecoder.decode("", "")
        )
        val intent = Intent("${context?.packageName}" + StringDecoder.decode("", ""))
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        intent.addCategory(StringDecoder.decode("", ""))
        context?.startActivity(intent)
        dismissAllowingStateLoss()
    }


    private fun showDialogAndDismiss(view: View) {
        EventTracker.trackEvent(
            getLogTag() + StringDecoder.decode("", "")
        )

        view.isClickable = false
        loadingDialog.show(
            requireActivity().supportFragmentManager,
            StringDecoder.decode("", "")
        )
        dismissAllowingStateLoss()
    }


    fun loadAd() {
        EventTracker.logEvent(
            getLogTag() + StringDecoder.decode("", "")
        )
        AdSlotManager.getInstance().requestAds(
            slotId = 1042,
            adWidth = resources.getDimension(R.dimen.ad_card_width).toInt(),
            adHeight = 0,
            adLoadListener = object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    setVisible(binding.cardAd)
                    adFlyweight.show(requireActivity(), binding.cardAd, null)
                    AdSlotManager.getInstance().recordImpression(
                        adType = 1042,
                        viewWidth = resources.getDimension(R.dimen.ad_card_width)
                            .toInt(),
                    )
                }

                override fun onAdFailed() {
                }
            },
            scope = lifecycleScope
        )
    }

    private fun updateScale(animator: ValueAnimator, animation: ValueAnimator) {
        binding.scaleLayer.scaleX = animator.animatedValue as Float
        binding.scaleLayer.scaleY = animator.animatedValue as Float
    }

    override fun getWidth(): Int = -1
    override fun getHeight(): Int = -1
    override fun getDimAmount(): Float = 0.8f
}
