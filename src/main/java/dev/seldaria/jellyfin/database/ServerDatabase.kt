/*
 * Callers reach the data only through getServerDatabaseDao, and ServerDatabase_Impl hands out the
 * same DAO every time.
 */
package dev.seldaria.jellyfin.database

import androidx.room.RoomDatabase

/**
 * The app's database of servers, users and items kept for offline use. Its implementation,
 * ServerDatabase_Impl, is written in the form Room generates, with ServerDatabaseOpenDelegate
 * holding the schema.
 */
abstract class ServerDatabase : RoomDatabase() {
    abstract fun getServerDatabaseDao(): ServerDatabaseDao
}
