package app.reward2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.remoteconfig.BaseListAdapter
import app.databinding.ItemWithdrawBinding
import app.permission.setGone
import app.permission.setVisible
import app.text.StringDecoder
import com.app.mobile.ui.core.R

class WalletListAdapter(context: Context, val onWalletV2ListClickListener: WithdrawItemListener?) : BaseListAdapter<WithdrawItem, ItemWithdrawBinding>(context) {
    companion object {
        fun onItemClick(v: WalletListAdapter, item: WithdrawItem, view: View?) {
            v.selectedPosition = v.items.indexOf(item)
            v.onWalletV2ListClickListener?.onWithdrawItem(item)
        }
    }

    var selectedPosition = if (WalletManager.isCashoutEnabled()) 0 else -1

    override fun bindItem(viewBinding: ItemWithdrawBinding, data: WithdrawItem) {
        if (selectedPosition == items.indexOf(data)) {
            viewBinding.container.setBackgroundResource(R.drawable.CfCff1ff290)
        } else {
            viewBinding.container.setBackgroundResource(R.drawable.F9s990ssssF)
        }
        val cash = when {
            data.huge -> {
                setGone(viewBinding.cashHint)
                data.cash
            }

            data.pending -> {
                setGone(viewBinding.cashHint)
                data.cash
            }

            data.novice || data.fakeNovice -> {
                setVisible(viewBinding.cashHint)
                viewBinding.cashHint.text = StringDecoder.decode("", "")
                100
            }

            else -> {
                setGone(viewBinding.cashHint)
                100
            }
        }
        if (cash % 100 == 0) {
            viewBinding.amountText.text = (cash / 100).toString()
        } else {
            viewBinding.amountText.text = (cash / 100f).toString()
        }
        viewBinding.container.setOnClickListener { onItemClick(this, data, it) }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemWithdrawBinding {
        return ItemWithdrawBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
