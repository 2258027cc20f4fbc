/*
 * Every method passes its work to the extension functions, and each Float overload first widens
 * the value to Double. formatCash and formatAmount return rounded numbers, not text: formatCash
 * rounds to the decimals it is given, while formatAmount always rounds to one decimal.
 */
package app.permission

// Object form of the number formats in FormatUtils.kt, as callers write them (FormatUtils.x(v, n)).
object FormatUtils {
    fun roundDouble(value: Double, decimals: Int): Double = value.roundDouble(decimals)

    /**
     * Widening keeps the float's binary error, so 0.1f turns into 0.10000000149011612 before it is
     * rounded.
     */
    fun roundDouble(value: Float, decimals: Int): Double = value.toDouble().roundDouble(decimals)

    fun roundFloat(value: Float, decimals: Int): Float = value.roundFloat(decimals)

    fun formatPercent(value: Int): String = value.formatPercent()

    fun formatPercent(value: Long): String = value.formatPercent()

    // Cash amounts shown in the withdraw dialogs.
    fun formatCash(value: Double, decimals: Int): Double = value.roundDouble(decimals)

    fun formatAmount(value: Double): Double = value.roundDouble(1)

    fun formatCash(value: Float, decimals: Int): Double = value.toDouble().roundDouble(decimals)

    fun formatAmount(value: Float): Double = value.toDouble().roundDouble(1)
}
