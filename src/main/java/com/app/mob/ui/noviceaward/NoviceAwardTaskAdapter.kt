package com.app.mob.ui.noviceaward

import app.remoteconfig.BaseListAdapter
import com.app.mobile.ui.core.R
import android.content.Context
import app.graphics.ColorParser as Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.tracking.NoviceAwardCallback
import databinding.TaskItemBinding
import app.dayplan.dao.NoviceAwardDayTask
import app.text.ObfuscatedStrings
import app.permission.setGone
import app.permission.setVisible

class NoviceAwardTaskAdapter(
    context: Context,
    private val currentDay: Int,
    private val dayTaskOption: NoviceAwardCallback
) : BaseListAdapter<NoviceAwardDayTask, TaskItemBinding>(context) {
    override fun createBinding(parent: ViewGroup, viewType: Int) = TaskItemBinding.inflate(
        LayoutInflater.from(context), parent, false
    )

    override fun bindItem(viewBinding: TaskItemBinding, data: NoviceAwardDayTask) {
        viewBinding.titleText.text = data.taskName
        viewBinding.progressBar.progress =
            (data.taskProgressCurrent * 100) / data.taskProgressTotal
        viewBinding.progressText.text =
            context.getString(
                R.string.task_progress,
                data.taskProgressCurrent,
                data.taskProgressTotal
            )
        if (data.taskProgressCurrent == data.taskProgressTotal) {
            viewBinding.progressText.setTextColor(Color.WHITE)
        } else {
            viewBinding.progressText.setTextColor(
                Color.parseColor(
                    ObfuscatedStrings.decode(
                        "",
                        ""
                    )
                )
            )
        }
        viewBinding.rewardText.text = context.getString(R.string.task_reward, data.taskReward)

        viewBinding.divider.visibility = if (items.last() == data) View.GONE else View.VISIBLE
        (viewBinding.titleText.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            (if (items.first() == data) context.resources.getDimension(com.app.mobile.ui.core.R.dimen.first_item_top_margin)
            else context.resources.getDimension(com.app.mobile.ui.core.R.dimen.item_top_margin)).toInt()

        if (data.day > currentDay) {
            viewBinding.actionButton.isEnabled = false
            viewBinding.actionButton.setVisible()
            viewBinding.doneMark.setGone()
            viewBinding.actionButton.setImageResource(R.drawable.ic_day_locked)
        } else {
            if (data.day == currentDay) {
                if (data.taskProgressCurrent == data.taskProgressTotal) {
                    if (data.claimed) {
                        viewBinding.actionButton.isEnabled = false
                        viewBinding.actionButton.setGone()
                        viewBinding.doneMark.setVisible()
                    } else {
                        viewBinding.actionButton.isEnabled = true
                        viewBinding.actionButton.setVisible()
                        viewBinding.doneMark.setGone()
                        viewBinding.actionButton.setImageResource(R.drawable.ic_day_claim)
                    }
                } else {
                    viewBinding.actionButton.isEnabled = true
                    viewBinding.actionButton.setVisible()
                    viewBinding.doneMark.setGone()
                    viewBinding.actionButton.setImageResource(R.drawable.ic_day_progress)
                }
            } else {
                if (data.taskProgressCurrent == data.taskProgressTotal) {
                    if (data.claimed) {
                        viewBinding.actionButton.isEnabled = false
                        viewBinding.actionButton.setGone()
                        viewBinding.doneMark.setVisible()
                    } else {
                        viewBinding.actionButton.isEnabled = true
                        viewBinding.actionButton.setVisible()
                        viewBinding.doneMark.setGone()
                        viewBinding.actionButton.setImageResource(R.drawable.ic_day_claim)
                    }
                } else {
                    viewBinding.actionButton.isEnabled = true
                    viewBinding.actionButton.setVisible()
                    viewBinding.doneMark.setGone()
                    viewBinding.actionButton.setImageResource(R.drawable.ic_day_missed)
                }
            }
        }
        viewBinding.actionButton.setOnClickListener {
            if (data.taskProgressCurrent == data.taskProgressTotal && !data.claimed) {
                dayTaskOption.onTaskClicked(data)
            } else {
                dayTaskOption.onTaskFinished(
                    data,
                    data.day < currentDay && data.taskProgressCurrent != data.taskProgressTotal
                )
            }
        }

        if (data.taskProgressCurrent == data.taskProgressTotal) {
            viewBinding.typeIcon.setImageResource(R.drawable.ic_group_done)
        } else {
            viewBinding.typeIcon.setImageResource(R.drawable.ic_group_pending)
        }

        viewBinding.topLine.setVisible()
        viewBinding.bottomLine.setVisible()

        if (items.first() == data) viewBinding.topLine.setGone()
        if (items.last() == data) viewBinding.bottomLine.setGone()
    }
}
