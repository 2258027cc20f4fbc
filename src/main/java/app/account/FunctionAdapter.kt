package app.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.remoteconfig.BaseListAdapter
import app.databinding.FunctionItemBinding

class FunctionAdapter(context: Context, private val clickListener: FunctionCallback? = null) : BaseListAdapter<FunctionItem, FunctionItemBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): FunctionItemBinding {
        return FunctionItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: FunctionItemBinding, data: FunctionItem) {
        viewBinding.let {
            it.icon.setImageResource(data.iconRes)
            it.title.setText(data.title)
            it.container.setOnClickListener { view ->
                dispatchItemClick(this, data, view)
            }
        }

    }

    private fun dispatchItemClick(adapter: FunctionAdapter, item: FunctionItem, view: View) {
        adapter.clickListener?.onFunctionClick(item.functionCode)
    }
}
