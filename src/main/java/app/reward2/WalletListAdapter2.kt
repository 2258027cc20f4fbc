package app.reward2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.WalletItemBinding
import app.permission.setGone
import app.permission.setVisible
import app.remoteconfig.BaseListAdapter
import app.text.StringDecoder
import com.app.mobile.ui.core.R

class WalletListAdapter2(context: Context, private val clickListener: WithdrawItemListener?) :
    BaseListAdapter<WithdrawItem, WalletItemBinding>(
        context
    ) {
    var selectedPosition = 0

    var selectedIndex: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    val currentIndex: Int get() = selectedPosition

    val selectedKey: Int get() = selectedPosition

    val index: Int get() = selectedPosition
    override fun bindItem(viewBinding: WalletItemBinding, item: WithdrawItem) {
        if (selectedPosition == items.indexOf(item)) {
            viewBinding.container.setBackgroundResource(R.drawable.bg_wallet_item_selected)
            viewBinding.amountText.setTextColor(context.getResources().getColor(R.color.wallet_item_selected_text))
            viewBinding.titleText.setTextColor(context.getResources().getColor(R.color.wallet_item_selected_text))
        } else {
            viewBinding.container.setBackgroundResource(R.drawable.bg_wallet_item_normal)
            viewBinding.amountText.setTextColor(context.getResources().getColor(R.color.wallet_item_normal_text))
            viewBinding.titleText.setTextColor(context.getResources().getColor(R.color.wallet_item_normal_text))
        }
        val cash: Int
        if (item.huge) {
            setGone(viewBinding.statusText)
            cash = item.cash
        } else if (item.pending) {
            setVisible(viewBinding.statusText)
            viewBinding.statusText.setText(StringDecoder.decode("", ""))
            cash = item.cash
        } else {
            if (item.novice || item.fakeNovice) {
                setVisible(viewBinding.statusText)
                viewBinding.statusText.setText(StringDecoder.decode("", ""))
            } else {
                setVisible(viewBinding.statusText)
                viewBinding.statusText.setText(StringDecoder.decode("", ""))
            }
            cash = 100
        }
        // Amounts are stored in hundredths; whole values are shown without a fraction
        if (cash % 100 == 0) {
            viewBinding.amountText.setText((cash / 100).toString())
        } else {
            viewBinding.amountText.setText((cash / 100f).toString())
        }
        viewBinding.container.setOnClickListener { v: View? -> selectItem(item, v) }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): WalletItemBinding {
        return WalletItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    private fun selectItem(item: WithdrawItem, v: View?) {
        selectedPosition = items.indexOf(item)
        if (clickListener != null) {
            clickListener.onWithdrawItem(item)
        }
    }
}
