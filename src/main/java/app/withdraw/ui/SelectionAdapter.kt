package app.withdraw.ui

import Tracking.Logger
import app.permission.setGone
import app.permission.setVisible
import app.remoteconfig.BaseListAdapter
import app.text.StringDecoder
import app.databinding.SelectionItemBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.mobile.ui.core.R

class SelectionAdapter(context: Context) : BaseListAdapter<CashSlot, SelectionItemBinding>(context) {

    @JvmField
    var selectedIndex = -1

    fun setSelectedIndex(selectIndex: Int) {
        Logger.log(
            StringDecoder.decode(
                "",
                ""
            ) + selectIndex
        )
        if (selectedIndex != selectIndex) {
            val lastIndex = selectedIndex

            this.selectedIndex = selectIndex
            if (lastIndex >= 0) {
                notifyItemChanged(lastIndex, 1)
            }
            if (selectIndex >= 0) {
                notifyItemChanged(selectIndex, 1)
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): SelectionItemBinding {
        return SelectionItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: SelectionItemBinding, data: CashSlot) {
        when {
            data.cashNum == 0 -> {
                viewBinding.amountText.text = StringDecoder.decode(
                    "",
                    ""
                )
            }

            data.cashNum % 100 == 0 -> {
                viewBinding.amountText.text = "${data.cashNum / 100}"
            }

            else -> {
                viewBinding.amountText.text = "${data.cashNum * 1.0f / 100}"
            }
        }

        if (data.enable) {
            viewBinding.statusView.setVisible()
        } else {
            viewBinding.statusView.setGone()
        }
        if (selectedIndex == items.indexOf(data)) {
            viewBinding.iconView.setImageResource(R.drawable.icon_selected)
        } else {
            viewBinding.iconView.setImageResource(R.drawable.icon_unselected)
        }
    }

    override fun bindItemPayloads(
        viewBinding: SelectionItemBinding, data: CashSlot, payloads: MutableList<Any>
    ) {
        if (selectedIndex == items.indexOf(data)) {
            viewBinding.iconView.setImageResource(R.drawable.icon_selected)
        } else {
            viewBinding.iconView.setImageResource(R.drawable.icon_unselected)
        }
    }
}
