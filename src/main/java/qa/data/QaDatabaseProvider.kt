/*
 * initialize must run before dao is read; until then the lateinit database is unset and reading
 * dao throws UninitializedPropertyAccessException.
 */
package qa.data

import android.content.Context
import androidx.room.Room
import com.b.w.mobile.ui.qa.db.QADatabase

/** Opens the quiz database, copied on first use from the questions the app ships (assets/qa.db). */
object QaDatabaseProvider {

    private const val DATABASE_NAME = "qa.db"

    private lateinit var database: QADatabase

    val dao: QuestionAnswerDao
        get() = database.qaDao

    @Synchronized
    fun initialize(context: Context) {
        // With @Synchronized, this early return means concurrent or repeated calls build the
        // database only once.
        if (::database.isInitialized) return
        database = Room.databaseBuilder(context.applicationContext, QADatabase::class.java, DATABASE_NAME)
            .createFromAsset(DATABASE_NAME)
            .build()
    }
}
