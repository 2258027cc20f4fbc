/*
 * Shows a full-screen dialog that cannot be cancelled, plays a popup sound, fills a countdown
 * label from a remote-config count, and animates its content in with a delayed fade followed by a
 * scale-up. Depending on the running package name, it either requests an ad of type 1020 and shows
 * it inside the dialog's root layout, or goes straight to a countdown. An ad show failure, load
 * failure or bid-won callback falls back to that same countdown. The countdown's force-close step
 * clicks the close button, which dismisses the dialog and sends two events.
 */
package app.reward.dialog

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.ads.error.BaseError as AdError
import ad.slot.AdStateListener as AdLoadListener
import ad.slot.AdSlotManager as AdTracker
import app.databinding.DialogAdBinding
import app.tracking.EventTracker as EventReporter
import app.permission.CountdownTimer
import app.permission.gone
import app.permission.visible
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.RemoteConfigManager
import app.reward2.WalletPlaceholder
import app.sound.SoundPlayer
import app.text.ObfuscatedStrings
import com.app.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdCountdownDialog() : BaseBindingDialogFragment<DialogAdBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAdBinding {
        return DialogAdBinding.inflate(inflater, container, false)
    }

    /**
     * Fills the whole window, pinned to the top, with the background dimmed to 0.9.
     */
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int = Gravity.TOP
    override fun getDimAmount(): Float = 0.9f
    /**
     * Also the prefix of every event name reported by the ad callbacks in requestAdThenShow.
     */
    override fun getLogTag(): String = ObfuscatedStrings.decode(
        "X1ZOX1pTahMBQ1RFV2ZYBlFcRwxNbQJcVV1WBg==\n",
        "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
    )

    /**
     * Setup runs in order: lock cancellation, fill the label, schedule the entry animation, pick
     * the ad path, then wire the close button.
     */
    override fun initViews() {


        // From here the dialog can only be closed through closeButton, by a tap or by the
        // countdown's force-close.
        isCanceledOnTouchOutside = false
        isCancelable = false
        SoundPlayer.play(R.raw.dialog_popup)


        val remainingMilliseconds = RemoteConfigManager.limits.count

        // Zero-padded placeholder matching the digit layout of the value
        if (remainingMilliseconds % 100 == 0) {
            // Whole hundreds take this branch: a count of 300 gives intPart 3, which has one
            // digit, so zeroPadding(1) is shown.
            val intPart = remainingMilliseconds / 100
            val intLength = intPart.toString().length
            binding.countdownLabel.setText(FirstTaskManager.zeroPadding(intLength), false)
        } else {
            // Other counts are scaled to a float, so 250 becomes 2.5, and its string form is split
            // so each side gets its own run of padding; the split must yield at least two parts or
            // parts[1] throws.
            val floatNumber: Float = remainingMilliseconds / 100f

            val parts = floatNumber.toString().split(
                ObfuscatedStrings.decode("Hw==\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
            )

            val intZero = FirstTaskManager.zeroPadding(parts[0].length)
            val decimalZero = FirstTaskManager.zeroPadding(parts[1].length)

            binding.countdownLabel.setText("$intZero.$decimalZero", false)
        }


        // The placeholder is replaced at once by the count divided by the remote divisor: integer
        // division for whole hundreds, float division otherwise.
        if (remainingMilliseconds % 100 == 0)
            binding.countdownLabel.setText(
                (remainingMilliseconds / RemoteConfigManager.limits.divisor).toString(),
                false
            )
        else binding.countdownLabel.setText(
            (remainingMilliseconds / RemoteConfigManager.limits.divisor.toFloat()).toString(),
            false
        )

        // Runs on the lifecycle scope, so the animation stops with the dialog: after 500 ms the
        // content fades from 0.2 to full alpha in 150 ms.
        lifecycleScope.launch {
            delay(500)

            binding.contentView.visible()

            ValueAnimator.ofFloat(.2f, 1f).apply {
                duration = 150
                addUpdateListener { binding.contentView.alpha = animatedValue as Float }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                    }

                    // Only the end of the fade starts the next step: 180 ms later the scale layer
                    // appears and grows from 0.7 to 1 on both axes over 250 ms, so the whole entry
                    // takes about 1080 ms.
                    override fun onAnimationEnd(p0: Animator) {
                        lifecycleScope.launch {
                            delay(180)

                            binding.scaleLayer.visible()
                            ValueAnimator.ofFloat(.7f, 1f).apply {
                                duration = 250
                                interpolator = LinearInterpolator()
                                addUpdateListener {
                                    binding.scaleLayer.scaleX = animatedValue as Float
                                    binding.scaleLayer.scaleY = animatedValue as Float
                                }
                                start()
                            }
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                })
            }.start()
        }


        // A null context gives a null package name, which never matches, so that case skips the ad
        // request and goes to the countdown.
        if (context?.packageName == ObfuscatedStrings.decode(
                "UlZVGEBDWQQMUBtAWl9QCV1QUxZQXAE=\n",
                "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
            )
        )
            requestAdThenShow()
        else loadInterstitialAd()

        binding.closeButton.setOnClickListener {
            // Clearing clickable first means a second tap, or a later force-close, which checks
            // isClickable, cannot dismiss and report twice.
            it.isClickable = false
            dismissAllowingStateLoss()

            sendEvent(AdDialogClosedEvent())
            sendEvent(WalletPlaceholder())
        }

        isCanceledOnTouchOutside = false
        isCancelable = false
    }

    /**
     * Requests no ad itself: it shows countdownText and starts CountdownTimer with interval 4,
     * hiding the text when the count reaches 0 and otherwise showing the count followed by a
     * decoded suffix.
     */
    fun loadInterstitialAd() {
        lifecycleScope.launch {
            binding.countdownText.visible()
            CountdownTimer.startCountdown(
                interval = 4,
                scope = lifecycleScope,
                onTick = { remainingSeconds ->
                    if (remainingSeconds == 0) {
                        binding.countdownText.gone()
                    } else {
                        binding.countdownText.text = "$remainingSeconds${
                            ObfuscatedStrings.decode(
                                "QtyouNGxn4TunN2AgNGEyde7goS2ooG7hNiY1A==\n",
                                "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                            )
                        }"
                    }
                },
                onForceClose = {
                    if (binding.closeButton.isClickable) {
                        // Forced close reuses the tap path only while the button is still
                        // clickable, so it does nothing after a tap.
                        binding.closeButton.performClick()
                    }
                }
            )
        }
    }

    /**
     * Requests ad type 1020; a load failure, a show failure or a won bid falls back to
     * loadInterstitialAd, while a shown or clicked ad only reports an event.
     */
    fun requestAdThenShow() {
        AdTracker.instance.requestAd(
            adType = 1020,
            adLoadListener = object : AdLoadListener {
                override fun onAdLoaded(ad: AdFlyweight2) {
                    // Each callback reports getLogTag plus its own suffix, so every outcome has a
                    // distinct event name.
                    EventReporter.reportLoaded(
                        getLogTag() + ObfuscatedStrings.decode(
                            "blBWQlxEWwAIa1RTbFVWBFZsQRdaUQNGRw==\n",
                            "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                        )
                    )
                    // The 1020 slot is dismissed before the loaded ad is shown inside rootLayout;
                    // requireActivity throws if the fragment is detached by then.
                    AdTracker.instance.dismissAd(1020)
                    ad.show(
                        requireActivity(),
                        binding.rootLayout,
                        object : AdEventListener {
                            override fun onAdShown() {
                                EventReporter.reportAction(
                                    getLogTag() + ObfuscatedStrings.decode(
                                        "blBWQlxEWwAIa1RTbFpVDFFY\n",
                                        "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                                    )
                                )
                            }

                            override fun onAdFailed(adError: AdError) {
                                loadInterstitialAd()
                            }

                            override fun onAdClicked() {
                                EventReporter.reportAction(
                                    getLogTag() + ObfuscatedStrings.decode(
                                        "blBWQlxEWwAIa1RTbEpRCkU=\n",
                                        "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                                    )
                                )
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
                                EventReporter.reportBidWon(
                                    getLogTag() + ObfuscatedStrings.decode(
                                        "blBWQlxEWwAIa1RTbFpVCkFW\n",
                                        "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                                    )
                                )
                                // A won bid also starts the countdown, so the close button stays
                                // reachable after this callback.
                                loadInterstitialAd()
                            }
                        })

                }

                override fun onAdFailed() {
                    // Same outcome as the no-ad branch chosen in initViews.
                    loadInterstitialAd()
                }

            },
            scope = lifecycleScope
        )
    }
}
