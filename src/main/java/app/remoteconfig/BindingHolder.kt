package app.remoteconfig

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Default view binding view holder
 * @property binding: VB
 */
public class BindingHolder<VB : ViewBinding>(@JvmField val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {
    public fun getBinding(): VB {
        return binding
    }
}
