package app.permission

import app.text.StringDecoder
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Formatter
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

const val MILLIS_PER_DAY = 86_400_000L

// ===== Double 扩展 =====
fun Double.formatDouble(): String = Formatter().format(StringDecoder.decode("", ""), this).toString()

fun Double.roundDouble(decimals: Int, mode: RoundingMode = RoundingMode.FLOOR): Double {
    val pattern = buildString {
        append(StringDecoder.decode("", ""))
        for (i in 1..decimals) append("#")
    }
    return DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT)).apply { roundingMode = mode }.format(this).toDouble()
}

// ===== Float 扩展 =====
fun Float.formatFloat(): String = String.format(StringDecoder.decode("", ""), this)

fun Float.isFractional(): Boolean = this % 1 != 0f

fun Float.roundFloat(decimals: Int, mode: RoundingMode = RoundingMode.FLOOR): Float {
    val pattern = buildString {
        append(StringDecoder.decode("", ""))
        for (i in 1..decimals) append("#")
    }
    return DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT)).apply { roundingMode = mode }.format(this).toFloat()
}

// ===== Int 扩展 =====
fun Int.formatPercent(): String = Formatter().format(StringDecoder.decode("", ""), (this * 0.01f)).toString()

// ===== Long 扩展 =====
fun Long.formatPercent(): String = Formatter().format(StringDecoder.decode("", ""), (this * 0.01f)).toString()

fun Long.formatFileSize(): String {
    if (this <= 0) return StringDecoder.decode("", "")
    val units = arrayOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )
    val index = (log10(this.toDouble()) / log10(1024.0)).toInt()
    return String.format(StringDecoder.decode("", ""), this / 1024.0.pow(index), units[index])
}

// ===== String 扩展 =====
fun String.isNumeric(): Boolean = matches(Regex(StringDecoder.decode("", "")))
