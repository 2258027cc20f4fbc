package com.app.mobile.ui.crossword

import app.remoteconfig.BaseListAdapter

import app.text.StringDecoder

import crossword.ui.CellState
import crossword.ui.LevelReward
import databinding.CrosswordViewHolder

import android.content.Context
import app.graphics.ColorParser as Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

class CrosswordItemAdapter(context: Context) : BaseListAdapter<LevelReward, CrosswordViewHolder>(context) {

    override fun bindItem(viewBinding: CrosswordViewHolder, data: LevelReward) {
        viewBinding.rewardText.visibility = if (data.reward) GONE else VISIBLE
        viewBinding.levelText.visibility = if (data.reward) GONE else VISIBLE

        viewBinding.rewardIcon.visibility = if (data.reward) VISIBLE else GONE

        viewBinding.levelText.text = data.level.toString()
        if (data.level >= 100) {
            viewBinding.levelText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(com.app.mobile.ui.core.R.dimen.text_size_large)
            )
        } else {
            viewBinding.levelText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(com.app.mobile.ui.core.R.dimen.text_size_small)
            )
        }

        when (data.status) {
            CellState.ANSWERED -> {
                viewBinding.statusIcon.setImageResource(R.drawable.icon_answered)
                viewBinding.levelText.setTextColor(Color.parseColor(StringDecoder.decode("",
                    "")))
                viewBinding.rewardText.setTextColor(Color.parseColor(StringDecoder.decode("",
                    "")))
            }
            CellState.UNANSWERED -> {
                viewBinding.statusIcon.setImageResource(R.drawable.icon_unanswered)
                viewBinding.levelText.setTextColor(Color.parseColor(StringDecoder.decode("",
                    "")))
                viewBinding.rewardText.setTextColor(Color.parseColor(StringDecoder.decode("",
                    "")))
            }
            CellState.CURRENT -> {
                viewBinding.statusIcon.setImageResource(R.drawable.icon_current)
                viewBinding.levelText.setTextColor(Color.parseColor(StringDecoder.decode("",
                    "")))
                viewBinding.rewardText.setTextColor(Color.parseColor(StringDecoder.decode("",
                    "")))
            }
            else -> {
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): CrosswordViewHolder {
        return CrosswordViewHolder.inflate(LayoutInflater.from(context), parent, false)
    }
}
