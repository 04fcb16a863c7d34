/*
 * Static setters for DownloadReceiver's three lateinit fields, one per field, each assigning the
 * given object to the receiver. The fields must be filled before onReceive reads them.
 */
package dev.seldaria.jellyfin.utils;

import dev.seldaria.jellyfin.database.ServerDatabaseDao;
import dev.seldaria.jellyfin.repository.JellyfinRepository;

public final class DownloadReceiver_MembersInjector {
    private DownloadReceiver_MembersInjector() {
    }

    public static void injectDatabase(DownloadReceiver instance, ServerDatabaseDao database) {
        instance.database = database;
    }

    public static void injectDownloader(DownloadReceiver instance, Downloader downloader) {
        instance.downloader = downloader;
    }

    public static void injectRepository(DownloadReceiver instance, JellyfinRepository repository) {
        instance.repository = repository;
    }
}
