/*
 * Chooses how a Room day-task database gets its first rows. A blank name adds a creation callback
 * that copies every row of the asset's table into the new database; any other name hands the
 * stream to Room's createFromInputStream. The callback reads the asset through a temporary file
 * and removes that file whatever happens.
 */
package app.dayplan.dao

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable

/** The day tasks of the 3-, 7- and 14-day plans, a plain SQLite database in the app's assets. */
internal const val DAY_TASK_ASSET = "novice_award_day_task.db"

/**
 * Fills the day-task database with the plans' tasks. Under a name Room copies them from [source]; the name is a
 * hidden string, though, which decodes to nothing in this build (and so is the name of the asset [source] reads):
 * such a database is kept in memory (walletDatabaseBuilder), where Room copies nothing, and gets the rows of the
 * plain asset [DAY_TASK_ASSET] when it is created.
 */
internal fun <T : RoomDatabase> RoomDatabase.Builder<T>.prefillFrom(
    context: Context,
    name: String,
    source: Callable<InputStream>
): RoomDatabase.Builder<T> =
    if (name.isBlank()) addCallback(AssetRowsCallback(context.applicationContext)) else createFromInputStream(source)

private class AssetRowsCallback(private val context: Context) : RoomDatabase.Callback() {

    // Room calls this only when it creates the database, so the rows are copied once per new
    // database, not on every open.
    override fun onCreate(db: SupportSQLiteDatabase) {
        // SQLiteDatabase.openDatabase needs a file path, and an asset can only be read as a
        // stream, so the asset is first copied to a file in the cache directory.
        val copy = File.createTempFile("day_task", ".db", context.cacheDir)
        try {
            context.assets.open(DAY_TASK_ASSET).use { input -> copy.outputStream().use { input.copyTo(it) } }
            SQLiteDatabase.openDatabase(copy.path, null, SQLiteDatabase.OPEN_READONLY).use { asset ->
                asset.query(NoviceAwardDayTask.TABLE, null, null, null, null, null, null).use { cursor ->
                    while (cursor.moveToNext()) {
                        val row = ContentValues()
                        DatabaseUtils.cursorRowToContentValues(cursor, row)
                        // Columns are copied by name, so the asset table must use the entity's
                        // column names. A row whose id already exists replaces the earlier one.
                        db.insert(NoviceAwardDayTask.TABLE, SQLiteDatabase.CONFLICT_REPLACE, row)
                    }
                }
            }
        } finally {
            // Runs even when the copy or the query throws, so the cache file never outlives the
            // call.
            copy.delete()
        }
    }
}
