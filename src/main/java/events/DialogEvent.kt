/*
 * An empty class: an instance carries nothing beyond its type.
 */
package events

class DialogEvent
