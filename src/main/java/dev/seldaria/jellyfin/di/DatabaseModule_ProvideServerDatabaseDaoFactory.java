/*
 * Builds the database on the application context, so an activity passed in is never held, and
 * names the file "servers". Each call builds another database object over that same file.
 */
package dev.seldaria.jellyfin.di;

import android.content.Context;
import androidx.room.Room;
import dev.seldaria.jellyfin.database.ServerDatabase;
import dev.seldaria.jellyfin.database.ServerDatabaseDao;

public final class DatabaseModule_ProvideServerDatabaseDaoFactory {
    private DatabaseModule_ProvideServerDatabaseDaoFactory() {
    }

    /** Opens the app's database file; the component keeps the one DAO it returns. */
    public static ServerDatabaseDao provideServerDatabaseDao(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), ServerDatabase.class, "servers")
                .build()
                .getServerDatabaseDao();
    }
}
