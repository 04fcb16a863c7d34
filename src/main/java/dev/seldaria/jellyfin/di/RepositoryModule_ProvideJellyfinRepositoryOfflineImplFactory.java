/*
 * Makes a new offline repository on each call from the same four inputs as the online one, API
 * client included; provideJellyfinRepository sends calls to this type while getOfflineMode is
 * true.
 */
package dev.seldaria.jellyfin.di;

import android.app.Application;
import dev.seldaria.jellyfin.api.JellyfinApi;
import dev.seldaria.jellyfin.database.ServerDatabaseDao;
import dev.seldaria.jellyfin.repository.JellyfinRepositoryOfflineImpl;
import dev.seldaria.jellyfin.settings.domain.AppPreferences;

public final class RepositoryModule_ProvideJellyfinRepositoryOfflineImplFactory {
    private RepositoryModule_ProvideJellyfinRepositoryOfflineImplFactory() {
    }

    public static JellyfinRepositoryOfflineImpl provideJellyfinRepositoryOfflineImpl(Application application, JellyfinApi jellyfinApi, ServerDatabaseDao database, AppPreferences appPreferences) {
        return new JellyfinRepositoryOfflineImpl(application, jellyfinApi, database, appPreferences);
    }
}
