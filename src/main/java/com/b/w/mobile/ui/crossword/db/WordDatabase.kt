package com.b.w.mobile.ui.crossword.db

import crossword.store.WordDao
import crossword.store.WordEntry

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [WordEntry::class],
    version = 1,
    exportSchema = false
)
abstract class WordDatabase : RoomDatabase() {

    abstract fun wordDao(): WordDao

    // The DAO as a property, the form the data source reads it in
    val wordDao: WordDao get() = wordDao()

}
