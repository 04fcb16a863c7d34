/*
 * Makes a new online repository on each call; provideJellyfinRepository takes this type as the
 * implementation it uses while offline mode is off.
 */
package dev.seldaria.jellyfin.di;

import android.app.Application;
import dev.seldaria.jellyfin.api.JellyfinApi;
import dev.seldaria.jellyfin.database.ServerDatabaseDao;
import dev.seldaria.jellyfin.repository.JellyfinRepositoryImpl;
import dev.seldaria.jellyfin.settings.domain.AppPreferences;

public final class RepositoryModule_ProvideJellyfinRepositoryImplFactory {
    private RepositoryModule_ProvideJellyfinRepositoryImplFactory() {
    }

    public static JellyfinRepositoryImpl provideJellyfinRepositoryImpl(Application application, JellyfinApi jellyfinApi, ServerDatabaseDao database, AppPreferences appPreferences) {
        return new JellyfinRepositoryImpl(application, jellyfinApi, database, appPreferences);
    }
}
