package app.room.dao

import androidx.room.Dao
import androidx.room.Query
import app.chat.GroupMessage

@Dao
interface GroupMessageDao {
    @Query(value = "UPDATE group_message SET type=6 WHERE _id=:id")
    fun updateMessageType(id: Int)

    @Query("SELECT * FROM group_message WHERE _id=:id")
    fun getMessageById(id: Int): List<GroupMessage>

    @Query("SELECT * FROM group_message WHERE _id<=:id")
    fun getMessagesUpToId(id: Int): List<GroupMessage>
}
