/*
 * Not a fun interface: Kotlin callers implement it with an object expression.
 */
package app.reward2

/** Told which tier of the wallet grid the user selected. */
interface WithdrawItemListener {
    fun onWithdrawItem(withdrawItemData: WithdrawItem)
}
