/*
 * Millisecond time helpers: startOfDay and addYears go through a Calendar in the device's default
 * time zone, while addHours adds a fixed length per hour.
 */
package app.permission

import java.util.Calendar

// Local midnight (device time zone) of the day holding timeMillis, in ms.
fun startOfDay(timeMillis: Long): Long = Calendar.getInstance().apply {
    this.timeInMillis = timeMillis
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

@JvmName("startOfDayOf")
fun Long.startOfDay(): Long = startOfDay(this)

/**
 * A fixed 3,600,000 ms per hour, so 2 gives 7,200,000; multiplying by a Long keeps the product
 * from overflowing Int.
 */
fun Long.addHours(hours: Int): Long = this + hours * 3_600_000L

/**
 * Calendar keeps the date valid: Feb 29 plus one year gives Feb 28.
 */
fun Long.addYears(years: Int): Long = Calendar.getInstance().apply {
    this.timeInMillis = this@addYears
    add(Calendar.YEAR, years)
}.timeInMillis
