package com.app.mobile.ui.pwheel

import ad.slot.AdSlotManager
import addialog.DismissListener
import app.dialog.RewardListener
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import app.remoteconfig.BaseBindingFragment
import DraleTro.PanelBinding
import app.ads.ui.DialogHelper
import app.ads.tracking.AdLogHelper
import app.rewards.GridSpacingDecoration
import app.rewards.IndexedCounter
import app.rewards.RewardViewModel
import app.rewards.TimesConsumer
import app.util2.WindowUtils.setOrientation as applyOrientation
import app.util2.WindowUtils.getStatusBarHeight as measure
import sound.AudioPlayer
import app.sound.SoundPlayer
import app.text.StringDecoder
import app.tracking.EventTracker
import app.permission.ToastUtils
import app.permission.setGone
import app.permission.setVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.mobile.ui.core.R
import com.app.mobile.ui.core.DialogUtils.getAdDialog

class SpinWheelFragment :
    BaseBindingFragment<PanelBinding>(),
    IndexedCounter, TimesConsumer {

    private val viewModel by viewModels<RewardViewModel>()
    private var rotation = -45f


    private val adapter by lazy { PrizeWheelTreasureBoxAdapter(requireContext(), this) }


    override fun getScreenName() = StringDecoder.decode("", "")
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = PanelBinding.inflateInto(inflater, container, false)


    override fun countAt(position: Int): Int =
        adapter.getBackgroundRes(adapter.items[position].status)

    override fun consumeTimes(times: Int) {
        EventTracker.trackEvent(StringDecoder.decode("", ""))
        getAdDialog(StringDecoder.decode("", "")).apply {
            setRewardListener(object : RewardListener {
                override fun onReward() {
                    viewModel.unlockTask(times)
                }
            })
        }.also {
            // The helper takes the encoded texts together with their key
            DialogHelper.showDialog(
                "", "", childFragmentManager,
                "", "",
                it,
                childFragmentManager
            )
        }
    }

    override fun initViews() {
        (binding.topBar.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(
                resources.getDimension(R.dimen.wheel_margin_horizontal).toInt(),
                (resources.getDimension(R.dimen.wheel_margin_top) + measure(requireContext())).toInt(),
                resources.getDimension(R.dimen.wheel_margin_horizontal).toInt(), 0
            )
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(requireContext(), 4, this))
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectRewardState { adapter.submitList(it) }
            }
        }
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectAdState { binding.titleText.text = it.toString() }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.adReady.collect {
            }
        }
        spinAnimator.start()

        binding.contentLayout.setOnClickListener {
            EventTracker.trackEvent(StringDecoder.decode("", ""))
            if (viewModel.increaseTimes.value == 0) {
                AdLogHelper.log("", "", ToastUtils)
            } else {
                spinAnimator.cancel()
                spinEnabled = false

                val clickAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    duration = 400
                    interpolator = LinearInterpolator()
                }
                binding.contentLayout.isClickable = false
                clickAnimator.addUpdateListener {
                    binding.contentLayout.scaleX = clickAnimator.animatedValue as Float
                    binding.contentLayout.scaleY = clickAnimator.animatedValue as Float
                }
                clickAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                    }
                })
                clickAnimator.start()
                binding.animationView.setVisible()
                binding.animationView.playAnimation()
            }
        }

        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.animationView.setGone()
                viewModel.prepareIntegers()
                SoundPlayer.play(R.raw.wheel_prize_sound)
                val dialog = getAdDialog(StringDecoder.decode("", ""))
                var rewardGot = false
                dialog.setRewardListener(object : RewardListener {
                    override fun onReward() {
                        rewardGot = true
                    }
                })
                dialog.setDismissListener(object : DismissListener {
                    override fun onDismiss() {
                        viewModel.onAdDismissed(rewardGot)
                        binding.contentLayout.isClickable = true
                    }
                })
                DialogHelper.showDialog(
                    "", "", childFragmentManager,
                    "", "",
                    dialog,
                    childFragmentManager
                )

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.updateSound(isChecked)
        }

        lifecycleScope.launchWhenResumed {
            AdSlotManager.instanceLazy.requestAds(
                1040,
                resources.getDimension(R.dimen.ad_banner_width)
                    .toInt(),
                0,
                AdShowListener(this@SpinWheelFragment),
                lifecycleScope
            )
        }
    }

    // Keeps the idle bounce repeating until the wheel is tapped
    private var spinEnabled = true

    val player by lazy { AudioPlayer() }

    private val spinAnimator by lazy {
        ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            duration = 1300
            interpolator = BounceInterpolator()
        }.apply {
            addUpdateListener {
                binding.contentLayout.scaleX = animatedValue as Float
                binding.contentLayout.scaleY = animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.contentLayout.scaleY = 1f
                    binding.contentLayout.scaleX = 1f
                    if (spinEnabled) start()


                }

            })
        }
    }

    override fun onDestroyView() {
        val enabled = spinEnabled
        spinEnabled = false
        spinAnimator.cancel()
        spinEnabled = enabled
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        applyOrientation(requireActivity(), false)

    }
}
