package app.dialog

import app.reward2.WalletPlaceholder
import eventbus.EventBus

object EventReporter {

    @JvmStatic
    fun reportEvent(messageCipher: String, messageKey: String, value: String, eventBus: EventBus, event: String, placeholder: WalletPlaceholder, extra: Long) {
        eventBus.post(event, placeholder, extra)
    }

    // The same report for events of other classes
    @JvmStatic
    fun reportEvent(messageCipher: String, messageKey: String, value: String, eventBus: EventBus, event: String, placeholder: Any, extra: Long) {
        eventBus.post(event, placeholder, extra)
    }

    @JvmStatic
    fun showDialog(messageCipher: String, messageKey: String, value: String, eventBus: EventBus, event: String, placeholder: Any, extra: Long) =
        reportEvent(messageCipher, messageKey, value, eventBus, event, placeholder, extra)

    @JvmStatic
    fun reportSimpleEvent(messageCipher: String, messageKey: String, value: String, eventBus: EventBus, event: String, placeholder: Any, extra: Long) =
        reportEvent(messageCipher, messageKey, value, eventBus, event, placeholder, extra)

    @JvmStatic
    fun report(messageCipher: String, messageKey: String, value: String, eventBus: EventBus, event: String, placeholder: WalletPlaceholder, extra: Long) =
        reportEvent(messageCipher, messageKey, value, eventBus, event, placeholder, extra)

}
