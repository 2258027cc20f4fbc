package com.b.w.mobile.ui.core.wallet

import app.reward2.WithdrawItem
import app.reward2.WithdrawItemDao

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [WithdrawItem::class],
    version = 1,
    exportSchema = false
)
abstract class WithdrawItemDatabase : RoomDatabase() {

    abstract fun withdrawItemDao() : WithdrawItemDao
}
