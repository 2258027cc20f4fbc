package app.dialog

// Posted on the event bus when a dialog opens (true) or closes (false)
class DialogShowingEvent(
    val isShowing: Boolean,
)
