/*
 * Room calls onCreate once, when the database is first made. It copies the source stream into a
 * temp file in the cache dir, because SQLiteDatabase can only open a path. It then copies the rows
 * table by table and deletes the file. crosswordAssetName maps a blank name to the default asset.
 */
package crossword.store

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable

/**
 * Fills a crossword database when it is created. The databases' hidden names decode to "" in this build, so they are
 * kept in memory (walletDatabaseBuilder), where Room cannot copy a prepackaged file in; the rows of the plain SQLite
 * file the data source supplies (the levels in idiom_bank, the distractor characters in word_bank) are copied into
 * whichever of those tables the database has.
 */
class CrosswordAssetCallback(
    private val context: Context,
    private val source: Callable<InputStream>
) : RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {
        val file = File.createTempFile(CROSSWORD_ASSET, null, context.cacheDir)
        // The stream from source is opened here, and both streams are closed once the copy ends.
        source.call().use { input -> file.outputStream().use { input.copyTo(it) } }
        val asset = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        try {
            for (table in TABLES) {
                // A table missing from this schema is skipped, so a database that has only one of
                // the two tables still gets filled.
                if (!hasTable(db, table)) continue
                asset.query(table, null, null, null, null, null, null).use { cursor ->
                    while (cursor.moveToNext()) {
                        val values = ContentValues()
                        DatabaseUtils.cursorRowToContentValues(cursor, values)
                        // A row whose key already exists replaces the earlier row instead of
                        // failing the create.
                        db.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
                    }
                }
            }
        } finally {
            asset.close()
            file.delete()
        }
    }

    /**
     * True when sqlite_master lists a table with exactly that name.
     */
    private fun hasTable(db: SupportSQLiteDatabase, table: String): Boolean =
        db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table))
            .use { it.moveToFirst() }

    private companion object {
        val TABLES = listOf("idiom_bank", "word_bank")
    }
}

/**
 * The crossword asset's name is hidden too and decodes to "" in this build; a blank name stands for
 * [CROSSWORD_ASSET], the plain SQLite asset (src/main/assets) that holds both tables.
 */
const val CROSSWORD_ASSET = "crossword.db"

/**
 * For example, a name made only of spaces gives crossword.db, and a non-blank name is returned
 * unchanged.
 */
fun crosswordAssetName(name: String): String = name.ifBlank { CROSSWORD_ASSET }
