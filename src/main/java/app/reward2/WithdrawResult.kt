/*
 * WithdrawViewModel checks coins, then ads, then login days, and sends START_WITHDRAW only when
 * all three pass.
 */
package app.reward2

/** Outcome of a withdrawal request, and the reasons one is refused before it is sent. */
enum class WithdrawResult {
    SUCCESS,
    FAILED,
    START_WITHDRAW,
    COIN_DISCONTENT,
    VIEW_COUNT_DISCONTENT,
    LOGIN_DAY_DISCONTENT,
}
