package app.remoteconfig

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base List Adapter מבוסס ViewBinding
 * @param context Context
 * @param VB - ViewBinding
 * @param E - Dataset Item Generic
 */
abstract class PositionListAdapter<E, VB : ViewBinding>(public val context: Context) :
    RecyclerView.Adapter<BindingHolder<VB>>() {

    val items: ArrayList<E> = ArrayList()
    var listener: ResultCallback<E>? = null

    /**
     * Adds item to list
     * @param data - [E]
     */
    public fun addItem(data: E) {
        items.add(data)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Adds items to list
     * @param dataList - List<E>
     */
    public fun addItems(dataList: List<E>) {
        setItems(dataList, false)
    }

    /**
     * Adds items to list
     * @param dataList - List<E>
     * @param reset - Boolean true - clears existing data, false - append items to existing dataset
     */
    public fun setItems(dataList: List<E>, reset: Boolean) {
        if (reset) {
            items.clear()
        }
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Replaces source dataset with new data
     * @param dataList - List<E>
     */
    public fun replaceItems(dataList: List<E>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Bind item to view
     * @param viewBinding - [VB]
     * @param position - Int
     */
    abstract fun bindItem(viewBinding: VB, position: Int)

    /**
     * Binds with payloads; defaults to a full bind
     */
    open fun bindItemPayloads(viewBinding: VB, position: Int, payloads: MutableList<Any>) {
        bindItem(viewBinding, position)
    }

    /**
     * Creates view binding
     * @param parent
     * @param viewType - Int
     */
    abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        bindItem(holder.getBinding(), position)
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            bindItem(holder.getBinding(), position)
            return
        }
        bindItemPayloads(holder.getBinding(), position, payloads)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BindingHolder<VB> {
        return BindingHolder(
                createBinding(
                        parent,
                        viewType
                )
        )
    }

    /**
     *
     * Sets the item click listener
     * @param onListItemClickListener
     */
    public fun setItemClickListener(onListItemClickListener: ResultCallback<E>?) {
        listener = onListItemClickListener
    }

    /**
     * Returns Dataset item by Position, or null when out of range
     */
    public fun getItem(position: Int): E? {
        if (position < 0 || position >= items.size) return null
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
