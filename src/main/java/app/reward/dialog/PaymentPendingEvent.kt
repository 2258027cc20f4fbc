/*
 * An empty class with no fields, so every instance carries only its type.
 */
package app.reward.dialog

class PaymentPendingEvent
