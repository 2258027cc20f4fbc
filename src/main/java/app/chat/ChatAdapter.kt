package app.chat

import android.content.Context
import app.graphics.ColorParser as Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ChatItemBinding
import app.remoteconfig.BaseListAdapter
import app.text.StringDecoder
import app.tracking.EventTracker

class ChatAdapter(context: Context) :
    BaseListAdapter<ChatItem, ChatItemBinding>(context) {

    override fun bindItem(
        viewBinding: ChatItemBinding,
        data: ChatItem
    ) {
        viewBinding.image.setImageResource(data.imageResId)
        viewBinding.name.setText(data.name)
        val formattedText = buildHighlightedText(data.lastMessage)
        viewBinding.lastMessage.setText(formattedText)

        viewBinding.root.setOnClickListener { view ->
            openItem(data, view)
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ChatItemBinding {
        return ChatItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    private fun openItem(item: ChatItem, view: View) {
        EventTracker.trackEventOne(
            StringDecoder.decode(
                "",
                ""
            )
        )
        ListActivity.launcher.open(
            itemName = item.name,
            imageRes = item.imageResId,
            itemId = items.indexOf(item),
            context = this.context
        )
    }

    // Colours every run from an opening marker up to and including its closing marker.
    fun buildHighlightedText(text: String): SpannableString {
        val formatted = SpannableString(text)
        var startIndex = 0
        while (true) {
            // The markers are hidden strings, blank in this build: a blank marker marks nothing (and would never end the loop).
            if (StringDecoder.decode("", "").isEmpty()) break
            val spanStart = text.indexOf(
                StringDecoder.decode("", ""),
                startIndex,
                false
            )
            startIndex = text.indexOf(
                StringDecoder.decode("", ""),
                spanStart,
                false
            )
            if (spanStart >= 0 && startIndex >= 0) {
                formatted.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor(
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                    ),
                    spanStart,
                    startIndex + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else break
        }
        return formatted
    }

}
