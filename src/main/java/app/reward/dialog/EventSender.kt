/*
 * The key is the runtime class name, so an instance of a subclass posts under the subclass's name.
 */
package app.reward.dialog

import eventbus.EventBus
import eventbus.ServiceLocator

/** Posts [event] on the app's event bus under its class name, as the dialogs' observers expect. */
fun sendEvent(event: Any) {
    ServiceLocator[EventBus::class.java].post(event::class.java.name, event, 0L)
}
