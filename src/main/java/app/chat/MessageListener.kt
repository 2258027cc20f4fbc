package app.chat

interface MessageListener {
    fun onMessageClicked(messageId: Int, position: Int)
}
