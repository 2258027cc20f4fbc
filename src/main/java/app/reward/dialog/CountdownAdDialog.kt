package app.reward.dialog

import action.ActionType
import ad.slot.AdStateListener as AdLoadListener
import app.ads.error.BaseError as AdError
import app.tracking.EventTracker as AnalyticsEvents
import android.animation.Animator
import android.animation.ObjectAnimator
import app.remoteconfig.BaseBindingDialogFragment
import base.Features
import com.app.mobile.ui.core.DialogUtils
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import kotlinx.coroutines.delay
import app.permission.setGone
import app.permission.setVisible
import app.text.StringDecoder

/**
 * Dialog that shows an ad in its container and plays its opening animations.
 */
class CountdownAdDialog: BaseFullBindingDialogFragment<FragmentCogAdBinding>() {

    override fun init() {
    }

    object AdProviderLambda : Function0<BaseBindingDialogFragment<*>> {
        override fun invoke(): BaseBindingDialogFragment<*> {
            return DialogUtils.getTaskDialog()
        }
    }

    class AnimatorPairListener(private val firstAnimator: ObjectAnimator, private val secondAnimator: ObjectAnimator): Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            firstAnimator.start()
            secondAnimator.start()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    class AnimatorChainListener(private val firstAnimator: ObjectAnimator, private val secondAnimator: ObjectAnimator): Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            firstAnimator.start()
            secondAnimator.start()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    class AnimatorDuoListener(private val firstAnimator: ObjectAnimator, private val secondAnimator: ObjectAnimator): Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            firstAnimator.start()
            secondAnimator.start()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    class AdLoadCallback(private val outerThis: CountdownAdDialog) : AdLoadListener {
        class AdEventLogger : AdEventListener {
            override fun onAdOpened() {}

            override fun onAdFailed(adError: AdError) {}

            override fun onAdClicked() {
                AnalyticsEvents.logAdClicked(
                    StringDecoder.decode(
                        "",
                        ""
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
                AnalyticsEvents.logBidWon(
                    StringDecoder.decode("", ""),
                )
            }
        }

        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
            AnalyticsEvents.logAdLoaded(StringDecoder.decode("", ""))
            Features.ForegroundTracker.getInstanceHolder().currentActivity?.let {
                adFlyweight.show(it, outerThis.viewBinding.adContainer, AdEventLogger())
            }
        }

        override fun onAdFailed() {}
    }

    /**
     * Hides the loading view, shows the content views and starts the
     * given animations with short pauses in between.
     */
    suspend fun playOpenAnimations(openPullAnim: ObjectAnimator, openAlphaAnim: ObjectAnimator, bottomAlphaAnim: ObjectAnimator) {
        delay(100)
        setGone(viewBinding.loadingView)
        setVisible(viewBinding.titleView)
        setVisible(viewBinding.contentView)
        setVisible(viewBinding.bottomView)
        setVisible(viewBinding.footerView)
        delay(50)
        openPullAnim.start()
        openAlphaAnim.start()
        delay(50)
        bottomAlphaAnim.start()
    }

    /** Starts the progress widget after a short delay */
    suspend fun showAdDelayed(){
        delay(200)
        viewBinding.progressWidget.startProgress()
    }

    suspend fun performAction() {
        ActionType.COUNTDOWN_AD.perform(true)
    }
}
