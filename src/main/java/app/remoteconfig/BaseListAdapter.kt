package app.remoteconfig

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base List Adapter for RecyclerView
 * @param E Typed Data Set
 * @param VB ViewBinding
 */
abstract class BaseListAdapter<E, VB : ViewBinding>(public val context: Context) :
    RecyclerView.Adapter<BindingViewHolder<VB>>() {

    var listener: ResultCallback<E>? = null
    val items: MutableList<E> = arrayListOf()
    public var emptyMessage: String = ""

    /**
     * מוסיף פריט לרשימה
     * @param data - [E]
     */
    public fun addItem(data: E) {
        items.add(data)
        notifyItemInserted(items.size - 1)
    }

    /**
     * מוסיף רשימת פריטים
     * @param dataList - List<E>
     */
    public fun addItems(dataList: List<E>) {
        setItems(dataList, false)
    }

    /**
     * מוסיף רשימת פריטים
     * @param dataList - List<E>
     * @param reset - Boolean true מוחק את הנתונים היישנים
     */
    public fun setItems(dataList: List<E>, reset: Boolean) {
        if (reset) {
            items.clear()
        }
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Same as [setItems]
     */
    public fun updateItems(dataList: List<E>, reset: Boolean) {
        setItems(dataList, reset)
    }

    /**
     * Same as [setItems]; by default the old items are dropped
     */
    public fun submitList(dataList: List<E>, reset: Boolean = true) {
        setItems(dataList, reset)
    }

    /**
     * Same as [setItems], in the name the wallet lists use
     */
    public fun submitItems(dataList: List<E>, reset: Boolean) {
        setItems(dataList, reset)
    }

    /**
     * נקרא בעת Bind של View Holder
     * @param viewBinding - [VB]
     * @param data - [E]
     */
    abstract fun bindItem(viewBinding: VB, data: E)

    /**
     * נקרא בעת Bind עם payloads; ברירת המחדל היא Bind מלא
     */
    open fun bindItemPayloads(viewBinding: VB, data: E, payloads: MutableList<Any>) {
        bindItem(viewBinding, data)
    }

    /**
     * יוצר ViewBinding עבור View Holder
     * @param parent
     * @param viewType
     */
    abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    override fun onBindViewHolder(
        holder: BindingViewHolder<VB>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            bindItem(holder.binding, items[position])
            return
        }
        bindItemPayloads(
            holder.binding, items[position], payloads
        )
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<VB>,
        position: Int
    ) {
        bindItem(holder.binding, items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VB> {
        return BindingViewHolder(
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
     * מחזיר [E] עבור (Index), או null אם חורג מהרשימה
     */
    public fun getItem(position: Int): E? {
        if (position >= items.size) return null
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
