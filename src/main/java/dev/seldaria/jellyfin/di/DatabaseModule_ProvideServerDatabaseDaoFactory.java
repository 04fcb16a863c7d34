package dev.seldaria.jellyfin.di;

import android.content.Context;
import dev.seldaria.jellyfin.database.ServerDatabaseDao;

public final class DatabaseModule_ProvideServerDatabaseDaoFactory {
    private DatabaseModule_ProvideServerDatabaseDaoFactory() {
    }

    public static ServerDatabaseDao provideServerDatabaseDao(Context context) {
        return DatabaseModule.INSTANCE.provideServerDatabaseDao(context);
    }
}
