/*
 * An empty class; posted through sendEvent, its class name is the whole message.
 */
package app.reward.dialog

class RewardDialogEvent
