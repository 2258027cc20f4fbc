package app.reward.dialog

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.permission.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Animation sequence run after the entrance animation ends.
class LaunchAnimatorListener(private val fragment: AdWaitDialogFragment) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {}
        override fun onAnimationEnd(animation: android.animation.Animator) {
            fragment.lifecycleScope.launch {
                delay(180)
                AdWaitDialogFragment.peekBinding(fragment).adDialog.visible()

                val scaleAnimator = ValueAnimator.ofFloat(0.75f, 1.1f, 1f)
                scaleAnimator.duration = 450
                scaleAnimator.interpolator = LinearInterpolator()

                scaleAnimator.addUpdateListener {
                    AdWaitDialogFragment.peekBinding(fragment).adDialog.scaleX = scaleAnimator.animatedValue as Float
                    AdWaitDialogFragment.peekBinding(fragment).adDialog.scaleY = scaleAnimator.animatedValue as Float
                }

                scaleAnimator.addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) {
                    }

                    override fun onAnimationEnd(animation: android.animation.Animator) {

                        fragment.lifecycleScope.launchWhenResumed {
                            delay(1000)

                            val anim = fragment.createPulseAnimator(
                                AdWaitDialogFragment.peekBinding(fragment).adImage
                            )
                            anim.start()

                            AdWaitDialogFragment.peekBinding(fragment).adContainer.visible()
                            AdWaitDialogFragment.peekBinding(fragment).adContainer.startLoading()

                            app.permission.CountdownTimer.startCountdown(
                                seconds = 3,
                                scope = fragment.lifecycleScope,
                                onTick = { },
                                onFinish = {
                                    // Press the skip button once the countdown ends.
                                    val skipbtn =
                                        AdWaitDialogFragment.peekBinding(fragment).skipButton
                                    if (skipbtn.isClickable) {
                                        skipbtn.performClick()
                                    }
                                }
                            )
                        }
                    }

                    override fun onAnimationCancel(animation: android.animation.Animator) {}
                    override fun onAnimationRepeat(animation: android.animation.Animator) {}
                })

                scaleAnimator.start()
            }

        }

        override fun onAnimationCancel(animation: android.animation.Animator) {}
        override fun onAnimationRepeat(animation: android.animation.Animator) {}
    }
