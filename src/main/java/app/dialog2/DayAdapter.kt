package app.dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.remoteconfig.BaseListAdapter
import app.databinding.DayItemBinding
import app.text.StringDecoder
import com.app.mobile.ui.core.R

class DayAdapter(context: Context) : BaseListAdapter<Day, DayItemBinding>(context) {
    var onDayClick: (Day) -> Unit = {}

    override fun bindItem(viewBinding: DayItemBinding, data: Day) {
        viewBinding.card.setOnClickListener { view ->
            onDayClick(data)
        }

        viewBinding.action.setOnClickListener { view ->
            onDayClick(data)
        }

        viewBinding.card.alpha = if (data.state == 0) 1f else 0.5f
        // State 0 shows the day's own label; states 1 and 2 show a fixed caption.
        when (data.state) {
            0 -> {
                viewBinding.card.alpha = 1f
                viewBinding.action.text = data.day
                viewBinding.action.background = null
            }
            1 -> {
                viewBinding.card.alpha = 1f
                viewBinding.action.text = StringDecoder.decode("", "")
                viewBinding.action.background = AppCompatResources.getDrawable(context, R.drawable.bg_day_action)
            }
            2 -> {
                viewBinding.card.alpha = 0.5f
                viewBinding.action.text = StringDecoder.decode("", "")
                viewBinding.action.background = null
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): DayItemBinding {
        return DayItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    fun markPending(data: Day) {
        val pos = items.indexOf(data)
        data.state = 2
        notifyItemChanged(pos)
    }
}
