package app.reward2

import android.content.Context
import app.graphics.ColorParser as Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.reward2.WalletV2ItemBinding
import app.permission.visible
import app.remoteconfig.BaseListAdapter
import app.text.StringDecoder
import com.app.mobile.ui.core.R
import java.text.DecimalFormat

class WalletTierAdapter(context: Context, private val clickListener: WithdrawItemListener?) :
    BaseListAdapter<WithdrawItem, WalletV2ItemBinding>(context) {
    var selectedPosition = 0

    override fun bindItem(viewBinding: WalletV2ItemBinding, item: WithdrawItem) {
        val cash = item.cash
        if (selectedPosition == items.indexOf(item)) {
            viewBinding.container.setBackgroundResource(R.drawable.wallet_item_bg_selected)
            viewBinding.statusText
                .setTextColor(context.resources.getColor(R.color.wallet_status_text_selected))
            viewBinding.statusText
                .setBackground(context.resources.getDrawable(R.drawable.wallet_status_bg_selected))
        } else {
            viewBinding.container.setBackgroundResource(R.drawable.wallet_item_bg_normal)
            viewBinding.statusText.setTextColor(
                Color.parseColor(
                    StringDecoder.decode("", "")
                )
            )
            viewBinding.statusText
                .setBackground(context.resources.getDrawable(R.drawable.wallet_status_bg_normal))
        }

        if (item.huge) {
            viewBinding.statusText.visible()
            viewBinding.statusText.text =
                StringDecoder.decode("", "")
        } else if (item.pending)
        {
            viewBinding.statusText.visible()
            viewBinding.statusText.text =
                StringDecoder.decode("", "")
        } else if (!item.novice && !item.fakeNovice)
        {
            viewBinding.statusText.visible()
            viewBinding.statusText.text =
                StringDecoder.decode("", "")
        } else
        {
            viewBinding.statusText.visible()
            if (cash > 30) {
                viewBinding.statusText.text =
                    StringDecoder.decode("", "")
            } else {
                viewBinding.statusText.text =
                    StringDecoder.decode("", "")
            }
        }

        if (cash > 30) {
            viewBinding.amountText
                .setText(
                    DecimalFormat(
                        StringDecoder.decode("", "")
                    ).format(cash / 100.0f)
                )
        } else {
            viewBinding.amountText.setText((cash.toFloat() / 100.0f).toString())
        }
        viewBinding.container.setOnClickListener {
            onItemClick(
                this,
                item,
                it
            )
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): WalletV2ItemBinding {
        return WalletV2ItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: WalletTierAdapter, item: WithdrawItem, view: View) {
            adapter.selectedPosition = adapter.items.indexOf(item)
            adapter.clickListener?.onWithdrawItem(item)
        }
    }
}
