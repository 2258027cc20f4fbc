/*
 * Marker types with no fields; a subscriber tells them apart only by class.
 */
package app.reward2

// Events posted on the bus under their class names; like WalletPlaceholder they carry nothing.

class RewardTask

class RewardEarnedEvent

class RewardClaimEvent

class AdDialogLauncher

class WithdrawFlag
