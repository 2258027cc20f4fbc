package app.loading

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.remoteconfig.BaseListAdapter
import app.text.StringDecoder
import com.app.mobile.ui.core.R
import app.databinding.StatusItemBinding

class StatusListAdapter(context: Context) :
    BaseListAdapter<StatusItem, StatusItemBinding>(context) {
    override fun bindItem(
        viewBinding: StatusItemBinding,
        data: StatusItem
    ) {
        viewBinding.titleView.text = data.title
        when (data.status) {
            1 -> {
                viewBinding.statusImage.setImageDrawable(
                    context.getDrawable(R.drawable.ic_status_waiting)
                )
            }

            2 -> {
                viewBinding.statusImage.setImageDrawable(
                    context.getDrawable(R.drawable.ic_status_running)
                )
                spinAndAdvance(viewBinding.statusImage, items.indexOf(data))
            }

            3 -> {
                viewBinding.statusImage.setImageDrawable(
                    context.getDrawable(R.drawable.ic_status_done)
                )
            }

            else -> {
                viewBinding.statusImage.setImageDrawable(
                    context.getDrawable(R.drawable.ic_status_waiting)
                )
            }
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): StatusItemBinding {
        return StatusItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    fun spinAndAdvance(image: ImageView, currentPos: Int) {
        ObjectAnimator.ofFloat(
            image,
            StringDecoder.decode("", ""),
            0f, 360f
        ).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Mark this step done and start the next one
                    items[currentPos].status = 3
                    if (currentPos < 2) {
                        items[currentPos + 1].status = 2
                    }
                    notifyDataSetChanged()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            repeatCount = 5
            start()
        }
    }
}
