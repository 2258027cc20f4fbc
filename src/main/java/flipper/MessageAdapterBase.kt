/*
 * Keeps its own copy of the messages, which count, item and id read by position.
 */
package flipper

import android.widget.BaseAdapter

/** An adapter of messages for a view flipper. */
abstract class MessageAdapterBase<T> : BaseAdapter() {
    protected val messages: MutableList<T> = ArrayList()

    /**
     * Replaces rather than appends, then tells attached views to redraw.
     */
    fun setMessages(list: List<T>) {
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = messages.size

    override fun getItem(position: Int): T = messages[position]

    override fun getItemId(position: Int): Long = position.toLong()
}
