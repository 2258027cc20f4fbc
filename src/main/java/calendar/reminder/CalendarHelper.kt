/*
 * Writes a week of daily reminder events into the user's calendar. Callers request access first.
 * scheduleWeekReminders then checks the permissions again, picks a calendar with findCalendarId,
 * and moves one Calendar object forward a day at a time. For each day, hasEvent queries for a row
 * with the same calendar, title and exact start time. Only when none exists does addEvent insert
 * the event, plus a reminder row tied to the new event id when an alert is wanted.
 */
package calendar.reminder

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import com.app.mobile.ui.core.R
import java.util.Calendar
import java.util.TimeZone

/**
 * Calendar reminders to come back: one event a day for the coming week, each with an alert, written to the
 * user's calendar through [CalendarContract] once the calendar permissions are granted.
 */
object CalendarHelper {
    /** The request code the activities' onRequestPermissionsResult answers to. */
    const val REQUEST_CODE = 12345

    /**
     * Both permissions are needed: findCalendarId and hasEvent read the calendar, and addEvent
     * writes to it.
     */
    private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    private const val DAYS = 7
    private const val HOUR_OF_DAY = 10
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, so each event runs from 10:00 to 10:30.
     */
    private const val DURATION_MILLIS = 30 * 60 * 1000L
    /**
     * Zero minutes, so the alert fires at the event's start.
     */
    private const val ALERT_MINUTES = 0

    /**
     * A null context counts as not granted, and every permission in PERMISSIONS must be granted.
     */
    fun hasCalendarPermission(context: Context?): Boolean = context != null && PERMISSIONS.all {
        context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestCalendarPermission(activity: Activity?) {
        activity ?: return
        activity.requestPermissions(PERMISSIONS, REQUEST_CODE)
    }

    /**
     * Adds the week's reminders to the first writable calendar, skipping days that already have one;
     * [withAlert] adds an alert to each. Runs on a worker thread: it reads and writes the calendar provider.
     */
    fun scheduleWeekReminders(context: Context?, withAlert: Boolean) {
        if (context == null || !hasCalendarPermission(context)) return
        val calendarId = findCalendarId(context) ?: return
        val title = context.getString(R.string.calendar_reminder_title)
        // This is today at 10:00:00.000 local time. The loop adds a day before each use, so a call
        // on Monday at any hour fills Tuesday through the next Monday.
        val day = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, HOUR_OF_DAY)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        repeat(DAYS) {
            day.add(Calendar.DAY_OF_YEAR, 1)
            val start = day.timeInMillis
            // Matching on the exact start in millis means repeat calls add nothing for days that
            // already have their event.
            if (!hasEvent(context, calendarId, title, start)) {
                addEvent(context, calendarId, title, start, withAlert)
            }
        }
    }

    private fun findCalendarId(context: Context): Long? {
        val projection = arrayOf(CalendarContract.Calendars._ID)
        // Contributor access or higher lets the calendar take new events. The first such row is
        // used, and no rows or a null cursor gives null.
        val selection = "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?"
        val args = arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString())
        context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, selection, args, null)
            ?.use { cursor -> if (cursor.moveToFirst()) return cursor.getLong(0) }
        return null
    }

    private fun hasEvent(context: Context, calendarId: Long, title: String, start: Long): Boolean {
        val projection = arrayOf(CalendarContract.Events._ID)
        val selection = "${CalendarContract.Events.CALENDAR_ID} = ? AND ${CalendarContract.Events.TITLE} = ? AND " +
            "${CalendarContract.Events.DTSTART} = ?"
        val args = arrayOf(calendarId.toString(), title, start.toString())
        context.contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, args, null)
            ?.use { return it.count > 0 }
        return false
    }

    private fun addEvent(context: Context, calendarId: Long, title: String, start: Long, withAlert: Boolean) {
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, start + DURATION_MILLIS)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.HAS_ALARM, if (withAlert) 1 else 0)
        }
        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return
        if (withAlert) {
            val reminder = ContentValues().apply {
                // The new event's id is the last path segment of the returned uri; for example, a
                // uri ending in /events/42 gives 42.
                put(CalendarContract.Reminders.EVENT_ID, uri.lastPathSegment?.toLong())
                put(CalendarContract.Reminders.MINUTES, ALERT_MINUTES)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        }
    }
}
