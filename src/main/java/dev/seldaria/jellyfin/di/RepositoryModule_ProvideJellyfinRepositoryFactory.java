package dev.seldaria.jellyfin.di;

import dev.seldaria.jellyfin.repository.JellyfinRepository;
import dev.seldaria.jellyfin.repository.JellyfinRepositoryImpl;
import dev.seldaria.jellyfin.repository.JellyfinRepositoryOfflineImpl;
import dev.seldaria.jellyfin.settings.domain.AppPreferences;

public final class RepositoryModule_ProvideJellyfinRepositoryFactory {
    private RepositoryModule_ProvideJellyfinRepositoryFactory() {
    }

    /** The offline repository in offline mode, the server's otherwise. */
    public static JellyfinRepository provideJellyfinRepository(JellyfinRepositoryImpl online, JellyfinRepositoryOfflineImpl offline, AppPreferences appPreferences) {
        return appPreferences.getOfflineMode() ? offline : online;
    }
}
