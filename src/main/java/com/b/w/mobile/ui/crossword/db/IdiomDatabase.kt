package com.b.w.mobile.ui.crossword.db

import crossword.store.IdiomDao
import crossword.store.IdiomEntry

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [IdiomEntry::class],
    version = 1,
    exportSchema = false
)
abstract class IdiomDatabase : RoomDatabase() {

    abstract fun idiomDao(): IdiomDao

    // The DAO as a property, the form the data source reads it in
    val idiomDao: IdiomDao get() = idiomDao()

}
