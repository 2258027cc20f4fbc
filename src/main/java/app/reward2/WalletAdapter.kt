package app.reward2

import android.content.Context
import app.graphics.ColorParser as Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemWalletBinding
import app.permission.setGone
import app.permission.setVisible
import app.remoteconfig.BaseListAdapter
import app.text.StringDecoder
import com.app.mobile.ui.core.R

class WalletAdapter(
    context: Context,
    private val onWalletV2ListClickListener: WithdrawItemListener?
) : BaseListAdapter<WithdrawItem, ItemWalletBinding>(context) {
    var selectedPosition: Int = 0

    var selectedIndex: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    /** Selects the item at [index] as a tap on it does. */
    fun selectItem(index: Int) {
        selectedPosition = index
        onWalletV2ListClickListener?.onWithdrawItem(items[index])
        notifyDataSetChanged()
    }

    override fun bindItem(binding: ItemWalletBinding, item: WithdrawItem) {
        if (selectedPosition == items.indexOf(item)) {
            binding.container.setBackgroundResource(R.drawable.bg_wallet_item_selected)
            binding.titleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.checkIcon.setVisible()
        } else {
            binding.container.setBackgroundResource(R.drawable.bg_wallet_item_normal)
            binding.titleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

            binding.checkIcon.setGone()
        }
        val value = when {
            item.huge -> {
                binding.subText.setGone()
                binding.titleText.text =
                    StringDecoder.decode("", "")
                item.cash
            }

            item.pending -> {
                binding.subText.setVisible()

                binding.subText.text = StringDecoder.decode("", "")
                binding.titleText.text = StringDecoder.decode("", "")
                item.cash
            }
            item.novice || item.fakeNovice->{
                binding.subText.setVisible()
                binding.subText.text = StringDecoder.decode("", "")
                binding.titleText.text = StringDecoder.decode("", "")
                100
            }
            else -> {
                binding.subText.setVisible()
                binding.subText.text = StringDecoder.decode("", "")
                binding.titleText.text = StringDecoder.decode("", "")
                100
            }
        }
        if (value % 100 == 0) {
            binding.valueText.text = (value / 100).toString()
        } else {
            binding.valueText.text = (value / 100f).toString()
        }
        binding.container.setOnClickListener {
            selectedPosition = items.indexOf(item)
            onWalletV2ListClickListener?.onWithdrawItem(item)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemWalletBinding {
        val view = ItemWalletBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return view
    }
}
