/*
 * Makes a new Downloader on every call. It receives the JellyfinRepository interface rather than
 * either implementation, so it works with whichever repository the graph binds to that type.
 */
package dev.seldaria.jellyfin.di;

import android.app.Application;
import dev.seldaria.jellyfin.database.ServerDatabaseDao;
import dev.seldaria.jellyfin.repository.JellyfinRepository;
import dev.seldaria.jellyfin.settings.domain.AppPreferences;
import dev.seldaria.jellyfin.utils.Downloader;
import unnamed.WorkManager;

public final class DownloaderModule_ProvideDownloaderFactory {
    private DownloaderModule_ProvideDownloaderFactory() {
    }

    public static Downloader provideDownloader(Application application, ServerDatabaseDao database, JellyfinRepository repository, AppPreferences appPreferences, WorkManager workManager) {
        return new Downloader(application, database, repository, appPreferences, workManager);
    }
}
