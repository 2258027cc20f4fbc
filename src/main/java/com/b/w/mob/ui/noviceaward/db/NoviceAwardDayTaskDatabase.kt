package com.b.w.mob.ui.noviceaward.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dayplan.dao.NoviceAwardDayTask
import app.dayplan.dao.NoviceAwardDayTaskDao

@Database(entities = [NoviceAwardDayTask::class], version = 1, exportSchema = false)
abstract class NoviceAwardDayTaskDatabase : RoomDatabase() {
    abstract fun dayTaskDao(): NoviceAwardDayTaskDao
}
