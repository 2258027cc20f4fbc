/*
 * Turns a configured message-database name into the name passed to Room, and replaces a blank one.
 */
package app.room.dao

/**
 * The message database's file and the asset it is filled from have hidden names, which decode to nothing in this
 * build. Room refuses a blank database name, and the wallet's way round that (an in-memory database, see
 * walletDatabaseBuilder) cannot be filled from a file: Room refuses that too. So here a blank name stands for
 * [MESSAGE_DATABASE], the name of the database file and of the plain SQLite asset (src/main/assets) that fills it.
 */
internal const val MESSAGE_DATABASE = "group_message.db"

/**
 * ifBlank also counts whitespace, so "  " becomes group_message.db; any other name is returned
 * unchanged.
 */
internal fun messageDatabaseName(name: String): String = name.ifBlank { MESSAGE_DATABASE }
