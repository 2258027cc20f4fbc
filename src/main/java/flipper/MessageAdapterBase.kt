package flipper

import android.widget.BaseAdapter

/** An adapter of text messages for a view flipper. */
abstract class MessageAdapterBase : BaseAdapter() {
    protected val messages: MutableList<String> = ArrayList()

    fun setMessages(list: List<String>) {
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = messages.size

    override fun getItem(position: Int): String = messages[position]

    override fun getItemId(position: Int): Long = position.toLong()
}
