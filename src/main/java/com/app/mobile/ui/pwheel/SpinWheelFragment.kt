/*
 * Shows a wheel that turns once for each granted spin request and places an ad in a container
 * beside it. Creating the view wires the spin button and starts one ad load. A click passes the
 * request to the view model, and its callback starts the rotation and sets spinEnabled. The
 * animator's end listener reads that flag to replay the turn. Ad callbacks show the container when
 * an ad loads and hide it when showing fails or the ad closes.
 */
package com.app.mobile.ui.pwheel

import ad.flyweight.AdFlyweight
import ad.flyweight.AdEventListener as AdShowListener
import app.ads.error.BaseError as AdError
import com.app.mobile.ui.pwheel.AdLoadListener
import adload.AdLoader
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import callback.ActivityCallback
import com.b.w.mobile.R
import com.b.w.mobile.databinding.FragmentSpinWheelBinding
import app.permission.setGone
import app.permission.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpinWheelFragment : Fragment(R.layout.fragment_spin_wheel) {

    private val binding by viewBinding(FragmentSpinWheelBinding::bind)
    private val viewModel: SpinWheelViewModel by viewModels()
    /**
     * Set to true by the first granted spin; the end listener checks it before each replay.
     */
    private var spinEnabled = false

    /**
     * Turns the wheel from 0 to 360 degrees each run, so restarting at 0 looks the same as where
     * the last turn stopped.
     */
    private val spinAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(
            0f,
            360f,
        ).apply {
            // Keeps the animator itself, because inside the listener object below `this` means the
            // listener, and the replay must restart this animator.
            val anim = this

            duration = 2_500

            addUpdateListener {
                binding.wheel.rotation = it.animatedValue as Float
            }

            // Replays the animation after a pause for as long as spinning is enabled
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Waits 2.6 s after each 2.5 s turn before turning again; the view's
                        // lifecycleScope drops the pending restart once the view is destroyed.
                        delay(2_600)
                        if (spinEnabled) {
                            anim.start()
                        }
                    }
                }

                override fun onAnimationRepeat(p0: Animator) {}

                override fun onAnimationStart(p0: Animator) {}
            })
        }
    }

    val loader = AdLoader()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // Stops rotation updates to the wheel once its view is going away.
        spinAnimator.cancel()
        super.onDestroyView()
    }

    private fun setupViews() {
        with(binding) {
            spinButton.setOnClickListener { requestSpin() }
        }
        loadAd()
    }

    private fun requestSpin() {
        // Read at click time, so the checkbox state at the moment of the request decides whether a
        // follow-up is scheduled.
        var autoSpin = binding.autoSpinCheck.isChecked
        viewModel.requestSpin(requireActivity(), object : ActivityCallback {
            override fun onResult(activity: FragmentActivity) {
                // Starts again from 0 degrees on each granted request, even if a turn is still
                // running.
                spinAnimator.start()
                spinEnabled = true
                // Triggers the next spin on its own while auto-spin stays checked
                if (autoSpin) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(700)
                        // Checked again after 700 ms, so unchecking the box during that delay
                        // stops the chain.
                        if (binding.autoSpinCheck.isChecked) {
                            // Goes through the same click listener, so each automatic spin is a
                            // new request to the view model.
                            binding.spinButton.performClick()
                        }
                    }
                }
            }
        })
    }

    /**
     * Runs once each time the view is created.
     */
    private fun loadAd() {
        loader.load(object : AdLoadListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                // Made visible before show so the ad has a visible place to render.
                binding.adContainer.setVisible()
                val activity = requireActivity()
                val container = binding.adContainer
                adFlyweight.show(activity, container, object : AdShowListener {
                    override fun onAdShown() {}

                    override fun onShowFailed(adError: AdError) {
                        binding.adContainer.setGone()
                    }

                    override fun onAdClicked() {}

                    override fun onAdClosed(
                        uuid: String,
                        slotId: Int,
                        platformId: Int,
                        adId: String,
                        price: Long,
                        adActivityTime: Long,
                        requestId: String,
                    ) {
                        binding.adContainer.setGone()
                    }
                })
            }

            // Leaves the container in its layout state when nothing loads.
            override fun onAdLoadFailed() {}
        })
    }

}
