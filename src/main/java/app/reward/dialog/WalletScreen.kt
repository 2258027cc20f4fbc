/*
 * Declares an empty class with no state and no members of its own.
 */
package app.reward.dialog

class WalletScreen
