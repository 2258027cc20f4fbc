package app.ads.tracking

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.BaseListAdapter
import app.remoteconfig.GridSpacingItemDecoration
import app.text.ObfuscatedStrings
import app.tracking.EventTracker
import app.util2.WindowUtils
import com.app.mobile.ui.core.R
import app.databinding.AnswerAdapter
import app.databinding.GridItemBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnimatedGridDialog : BaseBindingDialogFragment<AnswerAdapter>() {
    override fun getHeight(): Int = MATCH_PARENT
    override fun getWidth(): Int = MATCH_PARENT
    override fun getLogTag(): String = ObfuscatedStrings.decode(
        "",
        "",
    )

    override fun getDimAmount(): Float = 0f

    override fun initViews() {
        WindowUtils.setFullScreen(requireActivity(), false)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.recyclerView.adapter = GridAdapter(requireContext())

        val spanCount = 3
        val spacing = resources.getDimension(R.dimen.grid_item_spacing).toInt()
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(spanCount, spacing, spacing, false),
        )

        val animator = ValueAnimator.ofFloat(0.1f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.header.alpha = value
                binding.footer.alpha = value
                for (i in 0 until binding.recyclerView.layoutManager!!.childCount) {
                    binding.recyclerView.layoutManager?.getChildAt(i)?.scaleX = value
                    binding.recyclerView.layoutManager?.getChildAt(i)?.scaleY = value
                }
            }
            interpolator = OvershootInterpolator(1.25f)
            duration = 400
        }

        val item0Anim = ValueAnimator.ofFloat(1f, 1.05f, 1f).apply {
            duration = 500
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.recyclerView.layoutManager?.getChildAt(0)?.scaleX = value
                binding.recyclerView.layoutManager?.getChildAt(0)?.scaleY = value
            }
            interpolator = AccelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    lifecycleScope.launch {
                        delay(400)
                        animation.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        val item1Anim = ValueAnimator.ofFloat(1f, 1.05f, 1f).apply {
            duration = 500
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.recyclerView.layoutManager?.getChildAt(1)?.scaleX = value
                binding.recyclerView.layoutManager?.getChildAt(1)?.scaleY = value
            }
            interpolator = AccelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    lifecycleScope.launch {
                        delay(400)
                        animation.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        val item2Anim = ValueAnimator.ofFloat(1f, 1.05f, 1f).apply {
            duration = 500
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.recyclerView.layoutManager?.getChildAt(2)?.scaleX = value
                binding.recyclerView.layoutManager?.getChildAt(2)?.scaleY = value
            }
            interpolator = AccelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    lifecycleScope.launch {
                        delay(400)
                        animation.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // Once the grid has popped in, pulse the three items one after another.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch {
                    delay(70)
                    item0Anim.start()
                    delay(170)
                    item1Anim.start()
                    delay(170)
                    item2Anim.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): AnswerAdapter = AnswerAdapter.inflate(inflater, container, false)

    inner class GridAdapter(
        context: Context,
    ) : BaseListAdapter<Any, GridItemBinding>(context) {

        init {
            addItems(listOf("", "", ""))
        }

        override fun createBinding(
            parent: ViewGroup,
            viewType: Int,
        ): GridItemBinding = GridItemBinding.inflate(LayoutInflater.from(context), parent, false)

        override fun bindItem(viewBinding: GridItemBinding, data: Any) {
            viewBinding.card.setOnClickListener {
                onClickItem(it)
            }
        }

        private fun onClickItem(view: View) {
            openNextAndDismiss(view)
        }

        private fun openNextAndDismiss(view: View) {
            EventTracker.trackEvent(
                ObfuscatedStrings.decode(
                    "",
                    "",
                ),
            )
            requireActivity().supportFragmentManager.beginTransaction()
                .remove(this@AnimatedGridDialog)
                .add(
                    NoviceAwardDialog(),
                    ObfuscatedStrings.decode(
                        "",
                        "",
                    ),
                )
                .commitAllowingStateLoss()

            dismissAllowingStateLoss()
        }
    }
}
