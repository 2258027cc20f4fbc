package app.ads.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.permission.setGone
import app.permission.setVisible
import app.remoteconfig.BaseListAdapter

class FunctionAdapter(
    context: Context,
    val listener2: FunctionClickListener?
) : BaseListAdapter<FunctionItem, ViewBindings.ItemBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBindings.ItemBinding {
        return ViewBindings.ItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ViewBindings.ItemBinding, data: FunctionItem) {
        viewBinding.icon.setImageResource(data.iconRes)
        if (data.adornRes == 0) {
            viewBinding.adorn.setGone()
        } else {
            viewBinding.adorn.setVisible()
            viewBinding.adorn.setImageResource(data.adornRes)
        }
        viewBinding.title.setText(data.title)
        viewBinding.desc.setText(data.desc)
        viewBinding.card.setCardBackgroundColor(data.bgColor)
        viewBinding.root.setOnClickListener { listener2?.onFunctionClick(data.alias) }
    }
}
