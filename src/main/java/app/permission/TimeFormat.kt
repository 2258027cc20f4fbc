/*
 * Formats this Long time with pattern, leaving all the work to TimeSync.formatTime.
 */
package app.permission

import app.json2.TimeSync

fun Long.formatTime(pattern: String): String = TimeSync.formatTime(this, pattern)
