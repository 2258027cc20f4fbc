package app.remoteconfig

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding בסיסי עבור View Holder
 * @property binding: VB
 */
class BindingViewHolder<VB : ViewBinding>(@JvmField val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {

    fun getBinding(): VB {
        return binding
    }
}
