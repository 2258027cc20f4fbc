package app.reward2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.tracking.AdLogHelper
import app.databinding.ItemWithdrawBinding
import app.permission.ToastUtils as AdViewUtils
import app.permission.roundFloat as roundTo
import app.remoteconfig.BaseListAdapter
import com.app.mobile.ui.core.R

class WithdrawAdapter(
    context: Context,
    private val onWalletWithdrawClickListener: WalletItemListener?
) : BaseListAdapter<CoinBalance?, ItemWithdrawBinding>(context) {
    override fun bindItem(binding: ItemWithdrawBinding, item: CoinBalance?) {
        binding.amountText.text = context.getString(R.string.withdraw_amount,((item?.coin ?: 0).toFloat() / 10000f).roundTo(1).toString())
        binding.countText.text =
            context.getString(R.string.withdraw_coin_count, item?.coin)
        binding.actionButton.setOnClickListener {
            onWithdrawButtonClick(item,it)
        }
        if(item?.remain==1){
            binding.actionButton.setImageResource(R.drawable.btn_withdraw_enabled)
            binding.actionButton.isEnabled = true
            binding.icon.setImageResource(R.drawable.ic_withdraw_unlocked)
        }else{
            binding.actionButton.setImageResource(R.drawable.btn_withdraw_disabled)
            binding.actionButton.isEnabled = false
        }
    }

    private fun onWithdrawButtonClick(item: CoinBalance?,view:View) {
        // Count earlier items that are still withdrawable
        var need = 0
        if(items.indexOf(item)>0){
            for(i in 0 until items.indexOf(item)){
                if(items[i]?.remain==1){
                    need++
                }
            }
        }
        if(need>0){
            AdLogHelper.logEvent("", "", AdViewUtils.DEFAULT)
        }else {
            onWalletWithdrawClickListener?.onWalletItem(item)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemWithdrawBinding {
        val view = ItemWithdrawBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return view
    }

    fun resetItemByFlag(flag:String?):CoinBalance?{
        try {
            val item =  items.find {
                it?.additional?.flag==flag
            }
            AdCountStore.consumeAdCount((item?.additional?.needViewCount?:0))
            if (item != null) {
                item.remain = 0
                notifyItemChanged(items.indexOf(item))
            }
            return if(items.size>items.indexOf(item)+1){
                items[items.indexOf(item)+1]
            }else{
                null
            }
        }catch (e:Exception){

        }
        return null
    }
}
