/*
 * Room entity for the group_message table; three columns are stored under shorter property names
 * and re-exposed by getters under column-style names.
 */
package app.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Passing a null id lets Room generate the key on insert.
 */
@Entity(tableName = "group_message")
data class GroupMessage(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val id: Int?,
    val next: Int?,
    var type: Int?,
    val name: String?,
    @ColumnInfo(name = "npc_face")
    val avatar: String?,
    @ColumnInfo(name = "desc_text")
    val message: String?,
    @ColumnInfo(name = "desc_url")
    val messageUrl: String?,
) {
    // The names the chat's adapter reads the face, text and image columns under.
    val npcFace: String?
        get() = avatar
    val descText: String?
        get() = message
    val descUrl: String?
        get() = messageUrl
}
