/*
 * Every call makes a new JellyfinApi with its own client and its own watch of the current server,
 * so callers share one only if this runs once.
 */
package dev.seldaria.jellyfin.di;

import android.content.Context;
import dev.seldaria.jellyfin.api.JellyfinApi;
import dev.seldaria.jellyfin.database.ServerDatabaseDao;
import dev.seldaria.jellyfin.settings.domain.AppPreferences;

public final class ApiModule_ProvideJellyfinApiFactory {
    private ApiModule_ProvideJellyfinApiFactory() {
    }

    public static JellyfinApi provideJellyfinApi(Context context, AppPreferences appPreferences, ServerDatabaseDao database) {
        return new JellyfinApi(context, appPreferences, database);
    }
}
