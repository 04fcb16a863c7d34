package dev.seldaria.jellyfin.di

import android.content.Context
import androidx.room.Room
import dev.seldaria.jellyfin.database.ServerDatabase
import dev.seldaria.jellyfin.database.ServerDatabaseDao

object DatabaseModule {
    /**
     * Opens the app's database file; the component keeps the one DAO it returns.
     */
    fun provideServerDatabaseDao(context: Context): ServerDatabaseDao =
        Room.databaseBuilder(context.applicationContext, ServerDatabase::class.java, "servers")
            .build()
            .getServerDatabaseDao()
}
