/*
 * Shows each message as a one-line TextView of its toString, reusing convertView only when it
 * already is a TextView.
 */
package flipper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Shows each message of a view flipper as one line of text. */
class MessageAdapter<T>(private val context: Context) : MessageAdapterBase<T>() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? TextView ?: TextView(context).apply { maxLines = 1 }
        view.text = getItem(position).toString()
        return view
    }
}
