/*
 * Renders each TaskItem as a row whose box image, button image, label text and text color all
 * follow the item's integer status of 0, 1 or 2, with any other value drawn like 0. bindItem reads
 * the status once per row and hands it to the lookup methods below, and a tap on the button passes
 * the item's needTimes to the optional TimesConsumer.
 */
package com.app.mobile.ui.pwheel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import DraleTro.RowBinding
import app.remoteconfig.BaseListAdapter
import app.rewards.TaskItem
import app.rewards.TimesConsumer

/**
 * 转盘宝箱适配器
 */
class PrizeWheelTreasureBoxAdapter(context: Context, val onPrizeWheelTreasureBoxClickListener: TimesConsumer?) :
    BaseListAdapter<TaskItem, RowBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): RowBinding {
        return RowBinding.inflateInto(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: RowBinding, data: TaskItem) {
        viewBinding.imageView1.setImageResource(getBoxImageRes(data.status))
        viewBinding.imageView2.setImageResource(getButtonImageRes(data.status))
        viewBinding.textView.text = getStatusText(data.status, data.needTimes)
        viewBinding.textView.setTextColor(context.resources.getColor(getStatusColorRes(data.status)))
        // Every row gets a click listener, and a null consumer makes the tap do nothing; the
        // enabled flag set below decides whether the tap reaches this listener.
        viewBinding.imageView2.setOnClickListener {
            onPrizeWheelTreasureBoxClickListener?.consumeTimes(needTimes = data.needTimes)
        }
        // Only a box in status 1 can be clicked
        viewBinding.imageView2.isEnabled = data.status == 1

    }

    /**
     * An unknown status falls back to gray, the same color as status 0; for example, status 1
     * gives green text and status 2 gives gold.
     */
    fun getStatusColorRes(status: Int): Int {
        return when (status) {
            0 -> R.color.color_treasure_gray
            1 -> R.color.color_treasure_green
            2 -> R.color.color_treasure_gold
            else -> {
                R.color.color_treasure_gray
            }
        }
    }

    fun getStatusText(status: Int, needTimes: Int): String {
        return when (status) {
            // Only status 0 formats needTimes into the label, so a box needing 5 spins shows that
            // count.
            0 -> context.resources.getString(R.string.treasure_need_times, needTimes)
            1 -> context.resources.getString(R.string.treasure_ready)
            2 -> context.resources.getString(R.string.treasure_claimed)
            else -> {
                context.resources.getString(R.string.treasure_need_times)
            }
        }
    }

    fun getBoxImageRes(status: Int): Int {
        return when (status) {
            0 -> R.drawable.ic_treasure_box_closed
            1 -> R.drawable.ic_treasure_box_ready
            2 -> R.drawable.ic_treasure_box_opened
            else -> {
                R.drawable.ic_treasure_box_closed
            }
        }
    }

    fun getButtonImageRes(status: Int): Int {
        return when (status) {
            0 -> R.drawable.ic_treasure_btn_default
            1 -> R.drawable.ic_treasure_btn_claim
            2 -> R.drawable.ic_treasure_btn_done
            else -> {
                R.drawable.ic_treasure_btn_default
            }
        }
    }

    /**
     * Statuses 1 and 2 share the active background, while 0 and unknown values get the locked one.
     */
    fun getBackgroundRes(status: Int): Int {
        return when (status) {
            0 -> R.drawable.bg_treasure_locked
            1 -> R.drawable.bg_treasure_active
            2 -> R.drawable.bg_treasure_active
            else -> {
                R.drawable.bg_treasure_locked
            }
        }
    }
}
