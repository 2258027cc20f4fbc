/*
 * Two factory functions named like the WithdrawItem class. Each calls its constructor with named
 * arguments, so callers keep their own parameter names and order.
 */
package app.reward2

/**
 * The other argument lists callers build a tier with, each mapped onto the entity's columns: the novice and
 * fake-novice rows that the payment policy adds (amount, viewNeed …) and the fixed list of the wallet (cash, coin …).
 */
fun WithdrawItem(
    title: String?,
    amount: Int,
    totalNum: Int,
    viewNeed: Int,
    type: Int,
    currentNum: Int,
    isSelected: Boolean,
    primary: Boolean,
    inUse: Boolean,
    secondary: Boolean,
): WithdrawItem = WithdrawItem(
    id = currentNum,
    cash = amount,
    cashVisible = totalNum,
    flag = title,
    weight = type,
    needViewCount = viewNeed,
    novice = isSelected,
    huge = primary,
    pending = inUse,
    fakeNovice = secondary,
)

/**
 * cash loses its fraction through toInt, which truncates toward zero, so 9.99f becomes 9. The id
 * is 0 and the novice, pending and fakeNovice flags are false; reach fills huge and coin fills
 * cashVisible.
 */
fun WithdrawItem(
    cash: Float,
    coin: Int,
    additionalFlag: String?,
    propertyType: Int,
    adCount: Int,
    reach: Boolean,
): WithdrawItem = WithdrawItem(
    id = 0,
    cash = cash.toInt(),
    cashVisible = coin,
    flag = additionalFlag,
    weight = propertyType,
    needViewCount = adCount,
    novice = false,
    huge = reach,
    pending = false,
    fakeNovice = false,
)
