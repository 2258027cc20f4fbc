/*
 * An empty class; when posted with sendEvent, its class name alone identifies it.
 */
package app.reward.dialog

class AdDialogClosedEvent
