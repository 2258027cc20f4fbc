package app.chat

import android.app.Application
import com.b.w.mobile.ui.gchat.R
import kotlinx.coroutines.flow.MutableStateFlow
import app.text.StringDecoder
import app.remoteconfig.ResourceViewModel

/**
 * Starts with one seeded entry, built at construction; further entries only come from addItem.
 */
class ChatListViewModel(app: Application) : ResourceViewModel(app) {
    @JvmField
    val items : MutableStateFlow<MutableList<ChatItem>> = MutableStateFlow(mutableListOf<ChatItem>())

    /**
     * Returns the same flow instance as the items field, not a copy.
     */
    fun getItems(): MutableStateFlow<MutableList<ChatItem>> {
        return items
    }

    init {
        items.value.add(ChatItem(
            R.drawable.gchatDrawable6,
            getApplication<Application>().resources.getString(R.string.gchatString2),
            StringDecoder.decode("at+kv92MjyGCvKRq27OIgI6z18212tKA242jOtSLk4S9vGU=\n"
                , "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")))
    }

    /**
     * Both ids must exist in the app resources, or getString throws. The last message is the app
     * name followed by a decoded suffix. An app already listed is not added again.
     */
    fun addItem(appNameResId: Int, appIconResId: Int) {
        val name = getApplication<Application>().resources.getString(appNameResId)
        items.value.takeIf { list -> list.none { it.name == name } }?.add(
            ChatItem(
                appIconResId,
                name,
                """${name}${StringDecoder.decode("3oWibd6Ml4TosWg=\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")}"""
            )
        )
    }

}
