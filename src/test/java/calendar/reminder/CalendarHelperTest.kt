/*
 * Checks that CalendarHelper.scheduleWeekReminders writes a week of calendar events, each with an
 * alert reminder, only once calendar permissions are granted, and that a repeated call adds
 * nothing. FakeCalendar is registered under the CalendarContract authority, so the helper's
 * resolver calls reach its in-memory lists instead of a device calendar. Calendar queries always
 * return one calendar with id 7, event queries return the stored events that match, and inserts
 * append to the reminder or event list chosen by URI. The test then reads those lists straight
 * from the provider instance.
 */
package calendar.reminder

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarHelperTest {

    /** A calendar provider holding one writable calendar and the events and reminders written to it. */
    class FakeCalendar : ContentProvider() {
        /**
         * Kept in insert order; an event's position in this list is the _id its queries report.
         */
        val events = mutableListOf<ContentValues>()
        val reminders = mutableListOf<ContentValues>()

        override fun onCreate() = true

        /**
         * Any URI besides calendars and events yields an empty cursor that has only an _id column.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(arrayOf("_id"))
            if (uri == CalendarContract.Calendars.CONTENT_URI) {
                cursor.addRow(arrayOf(7L))
            } else if (uri == CalendarContract.Events.CONTENT_URI) {
                // Only the selection arguments are matched, read as calendar id, title and start
                // in that order; the selection text is ignored, so an event already written shows
                // up to a later query with the same three values.
                events.withIndex().filter { (_, e) ->
                    e.getAsLong(CalendarContract.Events.CALENDAR_ID).toString() == args!![0] &&
                        e.getAsString(CalendarContract.Events.TITLE) == args[1] &&
                        e.getAsLong(CalendarContract.Events.DTSTART).toString() == args[2]
                }.forEach { cursor.addRow(arrayOf(it.index.toLong())) }
            }
            return cursor
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Every URI other than reminders counts as an event.
            val list = if (uri == CalendarContract.Reminders.CONTENT_URI) reminders else events
            list += values!!
            // The returned id is the list's new size, so the first event inserted yields an id of
            // 1.
            return ContentUris.withAppendedId(uri, list.size.toLong())
        }

        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private lateinit var calendar: FakeCalendar
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun installCalendar() {
        // setupContentProvider creates the provider, registers it under the authority and returns
        // the instance so its lists can be inspected.
        calendar = Robolectric.setupContentProvider(FakeCalendar::class.java, CalendarContract.AUTHORITY)
    }

    @Test
    fun weekOfRemindersIsWrittenOnceTheCalendarMayBeUsed() {
        // With no calendar permission yet, this call must write nothing.
        CalendarHelper.scheduleWeekReminders(app, true)
        assertTrue(calendar.events.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        CalendarHelper.scheduleWeekReminders(app, true)
        // The second call after the grant must find the existing events and add none, so every
        // count below stays at 7.
        CalendarHelper.scheduleWeekReminders(app, true)

        assertEquals(7, calendar.events.size)
        // Seven distinct start times: no two events share a start.
        assertEquals(7, calendar.events.map { it.getAsLong(CalendarContract.Events.DTSTART) }.distinct().size)
        // Every event went to the one calendar the fake reports, id 7.
        assertTrue(calendar.events.all { it.getAsLong(CalendarContract.Events.CALENDAR_ID) == 7L })
        assertEquals(7, calendar.reminders.size)
        assertTrue(calendar.reminders.all { it.getAsInteger(CalendarContract.Reminders.METHOD) == CalendarContract.Reminders.METHOD_ALERT })
    }
}
