/*
 * Room database holding the QuestionAnswer table at schema version 1, reached through qaDao.
 */
package com.b.w.mobile.ui.qa.db

import androidx.room.Database
import androidx.room.RoomDatabase
import qa.data.QuestionAnswer
import qa.data.QuestionAnswerDao

@Database(
    entities = [QuestionAnswer::class],
    exportSchema = false,
    version = 1
)
abstract class QADatabase : RoomDatabase() {

    abstract val qaDao: QuestionAnswerDao
}
