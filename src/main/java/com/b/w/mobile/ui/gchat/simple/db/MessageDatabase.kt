/*
 * Room database with one GroupMessage table, reached through the GroupMessageDao whose
 * implementation Room generates.
 */
package com.b.w.mobile.ui.gchat.simple.db

import app.chat.GroupMessage
import app.room.dao.GroupMessageDao
import org.jetbrains.annotations.NotNull
import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Changing GroupMessage's columns requires raising this version and supplying a migration; no
 * schema file is exported.
 */
@Database(entities = [GroupMessage::class], version = 1, exportSchema = false)
abstract class MessageDatabase : RoomDatabase() {

    @NotNull
    abstract fun messageDao(): GroupMessageDao

}
