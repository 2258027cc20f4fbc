package app.reward2

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Room refuses a blank database name, and the wallet database's name is a hidden string, which decodes to nothing
 * in this build: such a database is kept in memory (its callback still fills it when it is created).
 */
internal fun <T : RoomDatabase> walletDatabaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
    if (name.isBlank()) Room.inMemoryDatabaseBuilder(context, klass) else Room.databaseBuilder(context, klass, name)
