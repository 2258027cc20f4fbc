/*
 * Looks up the EventBus and posts the event keyed by its fully qualified class name.
 */
package ads.reward

import eventbus.EventBus
import eventbus.ServiceLocator

/** Posts the event on the app's event bus under its class name, at once. */
internal fun triggerFlow(event: Any) {
    ServiceLocator.get(EventBus::class.java).postEvent(event.javaClass.name, event, 0L)
}
