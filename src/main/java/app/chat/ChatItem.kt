/*
 * Holds one chat list entry: image resource id, name and last message.
 */
package app.chat

data class ChatItem(val imageResId: Int, val name: String, val lastMessage: String)
