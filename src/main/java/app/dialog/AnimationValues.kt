/*
 * Converts coin counts to money as a Float. Every function and alias here ends in targetValue, so
 * changing that one division changes all of them.
 */
package app.dialog

import app.ads.bidding.ServerTaskManager

/**
 * Coins as money for the count-up texts: coins ÷ the scale (coins per money unit) of the coordinator the caller
 * passes, as the texts shown without animation divide them.
 */
object AnimationValues {

    /**
     * The division is done in floating point: 2500 coins with a scale of 10000 gives 0.25. A zero
     * scale yields Infinity, or NaN for zero coins, instead of throwing.
     */
    fun targetValue(coordinator: ServerTaskManager, coins: Number): Float = coins.toFloat() / coordinator.scale

    fun compute(coordinator: ServerTaskManager, coins: Number): Float = targetValue(coordinator, coins)

    fun valueFor(coordinator: ServerTaskManager, coins: Number): Float = targetValue(coordinator, coins)

    fun valuesFor(coordinator: ServerTaskManager, coins: Number): Float = targetValue(coordinator, coins)

    fun toTargetValue(coordinator: ServerTaskManager, coins: Number): Float = targetValue(coordinator, coins)

    fun toTarget(coordinator: ServerTaskManager, coins: Number): Float = targetValue(coordinator, coins)

    fun toDisplayValue(coordinator: ServerTaskManager, coins: Number): Float = targetValue(coordinator, coins)
}

/**
 * Extension form for calling on the coordinator itself, as manager.targetValue(coins).
 */
fun ServerTaskManager.targetValue(coins: Number): Float = AnimationValues.targetValue(this, coins)

// The same rule under the names other dialogs call it by
fun calculateMoney(coordinator: ServerTaskManager, coins: Number): Float = AnimationValues.targetValue(coordinator, coins)

fun getDisplayValue(coordinator: ServerTaskManager, coins: Number): Float = AnimationValues.targetValue(coordinator, coins)

fun calculateDisplayAmount(coordinator: ServerTaskManager, coins: Number): Float = AnimationValues.targetValue(coordinator, coins)
