/*
 * Replays a group's chat from the database on Dispatchers.IO. loadMessages pushes the saved
 * history into groupListFlow, then walks the chain, writing each new position to prefs so a
 * reopened chat resumes there. claimReward updates one message in the database and reports its
 * list position.
 */
package app.chat

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.prefs.PrefsHolder
import app.remoteconfig.ResourceViewModel
import app.room.dao.MessageDatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The group chat's view model (ListActivity reads it under this name) over the message database. A group's script is
 * the rows of group_message, each naming the row that follows it in `next`: on opening, the messages shown so far come
 * at once, then the script goes on one message at a time until a row names no next one. How far a group has got is
 * kept in the prefs store. A red packet, once claimed, is stored as opened (type 6).
 */
class UploadTest(app: Application) : ResourceViewModel(app) {

    private val dao = MessageDatabaseProvider.database

    /** The messages shown so far, on opening. */
    val groupListFlow = MutableStateFlow<List<GroupMessage>?>(null)

    /** Each message the script brings after that. */
    val messageFlow = MutableStateFlow<GroupMessage?>(null)

    /** (position, type) of a message whose type changed. */
    val scrollFlow = MutableStateFlow<Pair<Int, Int>?>(null)

    fun loadMessages(groupId: Int, title: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Progress is stored per group; for example, group 3 uses group_message_shown_3.
            val key = PROGRESS_KEY + groupId
            // A group that has never been opened starts at message id 1.
            val shownId = PrefsHolder.getInstance().getInt(key, FIRST_MESSAGE_ID)
            val shown = dao.getMessagesUpToId(shownId)
            groupListFlow.value = shown
            // The next pointer comes from the last message shown. If that id is not in the loaded
            // list, next is null and nothing more plays.
            var next = shown.lastOrNull { it.id == shownId }?.next
            // A null, zero or negative next ends the script.
            while (next != null && next > 0) {
                delay(MESSAGE_INTERVAL_MS)
                // A next id with no row stops the loop without saving progress past it.
                val message = dao.getMessageById(next).firstOrNull() ?: break
                messageFlow.value = message
                // Saved after emitting, so if the coroutine is cancelled during the delay, the
                // chat resumes at the last message actually sent.
                PrefsHolder.getInstance().putInt(key, next)
                next = message.next
            }
        }
    }

    fun claimReward(messageId: Int, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.updateMessageType(messageId)
            // StateFlow skips a value equal to its current one, so claiming at the same position
            // twice in a row emits once.
            scrollFlow.value = Pair(position, TYPE_OPENED)
        }
    }

    companion object {
        const val FIRST_MESSAGE_ID = 1
        const val TYPE_OPENED = 6
        const val MESSAGE_INTERVAL_MS = 1500L
        const val PROGRESS_KEY = "group_message_shown_"
    }
}
