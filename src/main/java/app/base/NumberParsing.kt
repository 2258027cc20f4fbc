/*
 * Null or unparsable text gives 0.0: "12.5" gives 12.5, and "abc" gives 0.0.
 */
package app.base

fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0

@JvmName("toDoubleOrZeroOf")
fun toDoubleOrZero(value: String?): Double = value.toDoubleOrZero()
