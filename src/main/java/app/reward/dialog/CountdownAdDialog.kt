package app.reward.dialog

import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError as AdError
import app.tracking.EventTracker as AnalyticsEvents
import android.animation.Animator
import android.animation.ObjectAnimator
import app.remoteconfig.BaseBindingDialogFragment
import app.reward.dialog.BaseBindingActivity as BaseFullBindingDialogFragment
import app.remoteconfig.ForegroundTracker
import com.app.mobile.ui.core.DialogUtils
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener as AdLoadListener
import kotlinx.coroutines.delay
import app.permission.setGone
import app.permission.setVisible
import app.text.StringDecoder
import ad.slot.AdSlotManager as AdTracker
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import app.permission.CountdownTimer
import app.permission.ToastUtils
import app.permission.setInvisible
import app.remoteconfig.RemoteConfigManager
import databinding.DialogBinding
import kotlinx.coroutines.launch
import app.permission.ToastUtils as ErrorReporter

/**
 * Dialog that shows an ad in its container and plays its opening animations.
 */
class CountdownAdDialog : BaseDialogFragment<DialogBinding>() {
  private val durationScale = 1L
  private var startTimeMillis: Long = 0 // To track the animation start time

  private val adLoaderLazy: Lazy<BaseBindingDialogFragment<*>> =
    lazy(AdProviderLambda)

  fun getAdLoader(): BaseBindingDialogFragment<*> {
    return adLoaderLazy.value
  }

  override fun setupView() {
    lifecycleScope.launch {
      performAction()
    }
    (activity)?.let {
      DialogUtils.openTaskPage(it)
    }
    dismissAllowingStateLoss()
  }

  override fun initViews() {
    setCanceledOnTouchOutside(false)
    setCancelable(false)
    // Background animation
    val backgroundAnimator = ObjectAnimator.ofFloat(
      binding.backgroundView,
      StringDecoder.decode("", ""),
      0f, 1f
    ).apply {
      duration = 250L * durationScale
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

          startTimeMillis = System.currentTimeMillis()

          binding.effectView.startEffect()
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
      })
    }

    // ScrollView animation
    val scrollViewAnimator = ObjectAnimator.ofFloat(
      binding.scrollView,
      StringDecoder.decode("", ""),
      0.15f, 1f
    ).apply {
      duration = 150L * durationScale
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
          setVisible(binding.scrollView)
        }

        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
      })
    }

    // Rotation animation for ScrollView
    val scrollViewRotation =
      ObjectAnimator.ofFloat(
        binding.scrollView,
        StringDecoder.decode("", ""),
        0f, 360f
      ).apply {
        interpolator = DecelerateInterpolator()
        duration = 300L * durationScale
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {
            lifecycleScope.launch {
              showAdDelayed()
            }
          }

          override fun onAnimationEnd(animation: Animator) {
          }

          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationRepeat(animation: Animator) {}
        })
      }


    // PUBG (Enlarging animation)
    val pubgScaleXAnimatorUp =
      ObjectAnimator.ofFloat(
        binding.pubgImage,
        StringDecoder.decode("", ""),
        0.15f, 1.1f
      ).apply {
        duration = 300L * durationScale
      }
    val pubgScaleYAnimatorUp =
      ObjectAnimator.ofFloat(
        binding.pubgImage,
        StringDecoder.decode("", ""),
        0.15f, 1.1f
      ).apply {
        duration = 300L * durationScale
      }

    // PUBG (Shrinking animation)
    val pubgScaleXAnimatorDown =
      ObjectAnimator.ofFloat(
        binding.pubgImage,
        StringDecoder.decode("", ""),
        1.1f, 0.95f
      ).apply {
        duration = 230L * durationScale
      }
    val pubgScaleYAnimatorDown =
      ObjectAnimator.ofFloat(
        binding.pubgImage,
        StringDecoder.decode("", ""),
        1.1f, 0.95f
      ).apply {
        duration = 230L * durationScale
      }

    // PUBG (Rebound animation)
    val pubgScaleXAnimatorFinal =
      ObjectAnimator.ofFloat(
        binding.pubgImage,
        StringDecoder.decode("", ""),
        0.95f, 1.02f
      ).apply {
        duration = 150L * durationScale
      }
    val pubgScaleYAnimatorFinal =
      ObjectAnimator.ofFloat(
        binding.pubgImage,
        StringDecoder.decode("", ""),
        0.95f, 1.02f
      ).apply {
        duration = 150L * durationScale
      }

    val shopIconAlphaAnimator =
      ObjectAnimator.ofFloat(
        binding.shopIcon,
        StringDecoder.decode("", ""),
        0.15f, 1f
      ).apply {
        duration =  150L * durationScale
      }

    // PUBG Final return to normal animation
    val pubgScaleXAnimatorComeBack =
      ObjectAnimator.ofFloat(
        binding.pubgImage,
        StringDecoder.decode("", ""),
        1.02f, 1f
      ).apply {
        duration = 190 * durationScale
      }
    val pubgScaleYAnimatorComeBack =
      ObjectAnimator.ofFloat(
        binding.pubgImage,
        StringDecoder.decode("", ""),
        1.02f, 1f
      ).apply {
        duration = 190 * durationScale
      }

    // Slide-out of the scroll container and fade-in of the bottom panel
    val scrollViewExitAnimator = ObjectAnimator.ofFloat(
      binding.scrollContainer,
      StringDecoder.decode("", ""),
      0f,
      -resources.getDimension(com.app.mobile.ui.core.R.dimen.dialog_exit_offset)
    ).apply {
      interpolator = DecelerateInterpolator()
      duration = 150L * durationScale
    }

    val scrollViewExitAnimatorAlpha =
      ObjectAnimator.ofFloat(
        binding.scrollContainer,
        StringDecoder.decode("", ""),
        1f, 0f
      ).apply {
        interpolator = DecelerateInterpolator()
        duration = 150L * durationScale
      }

    val pubgExitAnimator = ObjectAnimator.ofFloat(
      binding.bottomPanel,
      StringDecoder.decode("", ""),
      0.15f, 1f
    ).apply {
      duration = 230L * durationScale
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
          setVisible(binding.bottomPanel)
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
      })
    }

    pubgScaleYAnimatorUp.addListener(AnimatorChainListener(pubgScaleXAnimatorDown, pubgScaleYAnimatorDown))

    pubgScaleYAnimatorDown.addListener(AnimatorPairListener(pubgScaleXAnimatorFinal, pubgScaleYAnimatorFinal))

    // Show the shop icon when the final step starts
    pubgScaleYAnimatorFinal.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        setVisible(binding.shopIcon)
        shopIconAlphaAnimator.start()
      }

      override fun onAnimationEnd(animation: Animator) {
      }

      override fun onAnimationCancel(animation: Animator) {}
      override fun onAnimationRepeat(animation: Animator) {}
    })

    pubgScaleYAnimatorFinal.addListener(AnimatorDuoListener(pubgScaleXAnimatorComeBack, pubgScaleYAnimatorComeBack))

    binding.introAnimView.addAnimatorListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
      }

      override fun onAnimationEnd(animation: Animator) {
        setGone(binding.introAnimView)
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationRepeat(animation: Animator) {
      }

    })

    pubgScaleYAnimatorComeBack.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {}
      override fun onAnimationEnd(animation: Animator) {
        lifecycleScope.launch {
          playOpenAnimations(
            scrollViewExitAnimator,
            scrollViewExitAnimatorAlpha,
            pubgExitAnimator
          )
        }
      }

      override fun onAnimationCancel(animation: Animator) {}
      override fun onAnimationRepeat(animation: Animator) {}
    })

      backgroundAnimator.start()
      scrollViewAnimator.start()

      scrollViewRotation.start()


      pubgScaleXAnimatorUp.start()
      pubgScaleYAnimatorUp.start()


    val adLimit = RemoteConfigManager.instance.limits.adLimit
    val totalLimit = RemoteConfigManager.instance.limits.totalLimit
    binding.ratioText.text = (adLimit.toFloat() / totalLimit).toString()
    CountdownTimer.instance.startCountdown(
      seconds = 7,
      lifecycleScope = lifecycleScope,
      onTick = {
        binding.countdownText.text = "$it" + StringDecoder.decode(
          "",
          ""
        )
      },
      onFinish = {
        binding.actionButton.run {
          if (isClickable) performClick()
        }
      }
    )

    CountdownTimer.instance.startCountdown(
      seconds = 60,
      lifecycleScope = lifecycleScope,
      onTick = {
        binding.timerText.text = StringDecoder.decode(
          "",
          ""
        ) + (if (it < 10) "0$it" else "$it") + StringDecoder.decode(
          "",
          ""
        )
      },
      onFinish = {
        binding.actionButton.run {
          if (isClickable) performClick()
        }
      }
    )

    (binding.actionButton).setOnClickListener { view ->
      onActionClicked(view)
    }


  }

  private fun onActionClicked(view: View) {

      view.isClickable = false
      showAd()

  }

  private fun showAd() {
    getAdLoader().show(
      requireActivity().supportFragmentManager,
      StringDecoder.decode("", "")
    )

    setInvisible(binding.hintView)

    AnalyticsEvents.reportEvent(
      StringDecoder.decode(
        "",
        ""
      )
    )

    AdTracker.instance.loadAd(
      slotId = 2001,
      listener = object : AdLoadListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
          AnalyticsEvents.reportAdEvent(
            StringDecoder.decode(
              "",
              ""
            )
          )
          AdTracker.instance.preloadAd(1022)
          lifecycleScope.launch {
            AdLoadLambda(
              adFlyweight,
              this@CountdownAdDialog
              ).invoke(
            )
          }
        }

        override fun onAdFailed() {
          getAdLoader().dismissAllowingStateLoss()
          ErrorReporter.report(
            "",
            "",
            ToastUtils
          )
          binding.actionButton.isClickable = true
        }
      },
      coroutineScope = lifecycleScope,
    )
  }


  override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBinding {
    return DialogBinding.inflate(inflater, container, false)
  }

  override fun getLogTag(): String {
    return StringDecoder.decode(
      "",
      ""
    )
  }

  override fun getGravity(): Int {
    return Gravity.TOP
  }

  override fun getDimAmount(): Float {
    return 0.9f
  }

  override fun getWidth(): Int {
    return MATCH_PARENT
  }

  override fun getHeight(): Int {
    return MATCH_PARENT
  }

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
            override fun onAdShown() {}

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
            ForegroundTracker.getInstanceHolder().currentActivity?.let {
                adFlyweight.show(it, outerThis.binding.adContainer, AdEventLogger())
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
        setGone(binding.loadingView)
        setVisible(binding.titleView)
        setVisible(binding.contentView)
        setVisible(binding.bottomView)
        setVisible(binding.footerView)
        delay(50)
        openPullAnim.start()
        openAlphaAnim.start()
        delay(50)
        bottomAlphaAnim.start()
    }

    /** Starts the progress widget after a short delay */
    suspend fun showAdDelayed(){
        delay(200)
        binding.progressWidget.startProgress()
    }

    suspend fun performAction() {
        TaskCoordinator.reportResult(true)
    }
}
