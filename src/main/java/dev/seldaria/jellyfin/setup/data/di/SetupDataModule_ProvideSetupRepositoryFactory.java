/*
 * Builds the setup screens' repository as SetupRepositoryImpl over the Jellyfin API client, the
 * server database DAO and the app preferences. The private constructor leaves only the static
 * factory method.
 */
package dev.seldaria.jellyfin.setup.data.di;

import dev.seldaria.jellyfin.api.JellyfinApi;
import dev.seldaria.jellyfin.database.ServerDatabaseDao;
import dev.seldaria.jellyfin.settings.domain.AppPreferences;
import dev.seldaria.jellyfin.setup.data.SetupRepositoryImpl;
import dev.seldaria.jellyfin.setup.domain.SetupRepository;

public final class SetupDataModule_ProvideSetupRepositoryFactory {
    private SetupDataModule_ProvideSetupRepositoryFactory() {
    }

    public static SetupRepository provideSetupRepository(JellyfinApi jellyfinApi, ServerDatabaseDao database, AppPreferences appPreferences) {
        return new SetupRepositoryImpl(jellyfinApi, database, appPreferences);
    }
}
