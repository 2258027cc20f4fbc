package com.app.mobile.ui.flop

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.createShakeAnimator
import app.flop.IndexSelectedListener as FlopListener
import app.flop.FlopState
import app.flop.FlopState2 as FlopItem
import databinding.FlopItemBinding
import app.remoteconfig.BaseListAdapter
import app.text.StringDecoder

/**
 * Adapter that renders the flop items and drives their shake and reveal animations.
 * Tracks per-item animation state so the items are activated one after another.
 */
class FlopAdapter(context: Context,val flopListener: FlopListener) :
    BaseListAdapter<FlopItem, FlopItemBinding>(context) {

    var initialized = false

    override fun createBinding(parent: ViewGroup, viewType: Int): FlopItemBinding {
        return FlopItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }
    override fun bindItem(
        binding: FlopItemBinding,
        item: FlopItem
    ) {
        // Show the opened or the closed image depending on whether the item was flopped
        if (item.flopped) {
            binding.image.setImageResource(R.drawable.flop_opened)
        } else {
            binding.image.setImageResource(R.drawable.flop_closed)
        }
        binding.image.isEnabled = !item.flopped
        binding.image.setOnClickListener {
            playFlopAnimation(binding, item, this, it)
        }

        when (item.flopAnimStatus) {
            FlopState.STILLNESS -> {
                // Create the shake animation once; when it stops, the next item gets activated
                if (item.flopAnim == null) {
                    item.flopAnim = binding.image.createShakeAnimator(0.9f, 1.1f, 10f, 1000L)
                    item.flopAnim!!.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            item.flopAnimStatus = FlopState.STILLNESS
                            activateNextItem(item)
                        }


                        override fun onAnimationCancel(animation: Animator) {
                            item.flopAnimStatus = FlopState.STILLNESS
                            activateNextItem(item)
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }

            }

            FlopState.STANDBY -> {
                if (!item.flopped) {
                    item.flopAnim?.start()
                }
            }

            FlopState.FLOP -> {
                binding.image.performClick()
            }

            else -> {

            }
        }

    }



     fun startFlopAnimation() {
        // Puts the first item into standby, only on the first call
        if (!initialized) {
            initialized = true

            if (items.isNotEmpty()) {
                items[0].flopAnimStatus = FlopState.STANDBY
                notifyItemChanged(0)
            }
        }
    }


     // The name the fragment starts the sequence by
     fun startFlopSequence() = startFlopAnimation()


     fun activateNextItem(currentState: FlopItem) {
        // Puts the next item that is neither flopped nor running into standby, wrapping around at the end
        if (items.all { it.flopped }) return

        val nextIndex =
            if (items.indexOf(currentState) == items.size - 1) 0 else items.indexOf(currentState) + 1
        if (items[nextIndex].flopped || items[nextIndex].flopAnimStatus == FlopState.RUNNING) {
            activateNextItem(items[nextIndex])
        } else {
            items[nextIndex].flopAnimStatus = FlopState.STANDBY
            notifyItemChanged(nextIndex)
        }
    }


    private fun playFlopAnimation(
        binding: FlopItemBinding,
        item: FlopItem,
        adapter: FlopAdapter,
        view: View
    ) {
        // Spin, grow, spin back and shrink; afterwards the item counts as flopped
        val spin = ObjectAnimator.ofFloat(
            binding.image,
            StringDecoder.decode("", ""),
            0f, 720f
        ).apply {
            duration = 1100L
        }
        val scaleUp = ValueAnimator.ofFloat(1f, 1.12f).apply {
            duration = 500L
            addUpdateListener { animator ->
                applyPulseScale(binding, animator)
            }
        }
        val reverseSpin = ObjectAnimator.ofFloat(
            binding.image,
            StringDecoder.decode("", ""),
            0f, -360f
        ).apply {
            duration = 550L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.image.setImageResource(R.drawable.flop_opened)
                }
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        val scaleDown = ValueAnimator.ofFloat(1.12f, 1f).apply {
            duration = 500L
            addUpdateListener { animator ->
                applyAnimatedScale(binding, animator)
            }
        }

        val reveal = AnimatorSet().apply {
            playSequentially(spin, scaleUp, reverseSpin, scaleDown)
        }
        reveal.start()
        item.flopAnim?.cancel()
        binding.image.scaleX = 1f
        binding.image.scaleY = 1f
        binding.image.setRotation(0f)
        item.flopAnimStatus = FlopState.RUNNING

        reveal.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                item.flopped = true
                item.flopAnimStatus = FlopState.STILLNESS
                binding.image.isEnabled = false
                adapter.flopListener.onIndexSelected(adapter.items.indexOf(item))
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    private fun applyPulseScale(binding: FlopItemBinding, animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        binding.image.scaleX = value
        binding.image.scaleY = value
    }

    private fun applyAnimatedScale(binding: FlopItemBinding, animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        binding.image.scaleX = value
        binding.image.scaleY = value
    }

}
