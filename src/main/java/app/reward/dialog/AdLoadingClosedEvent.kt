/*
 * An empty marker; sendEvent posts it under its class name, with no data attached.
 */
package app.reward.dialog

class AdLoadingClosedEvent
