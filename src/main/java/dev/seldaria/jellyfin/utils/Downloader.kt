package dev.seldaria.jellyfin.utils

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import dev.seldaria.jellyfin.core.presentation.downloader.DownloaderState
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.repository.JellyfinRepository
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import unnamed.WorkManager

/** Downloads items for offline use. */
class Downloader(
    private val context: Application,
    private val database: ServerDatabaseDao,
    private val jellyfinRepository: JellyfinRepository,
    private val appPreferences: AppPreferences,
    private val workManager: WorkManager,
) {
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /** The download's status and progress as the download manager reports them; status 0 when it has no such download. */
    fun getProgress(downloadId: Long?): DownloaderState {
        if (downloadId == null) return DownloaderState()
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            if (!cursor.moveToFirst()) return DownloaderState()
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            return DownloaderState(status, if (total > 0) done.toFloat() / total else 0f)
        }
    }

    companion object {
        /** Ends the name of a file while it downloads; DownloadReceiver drops it once the file is complete. */
        const val PARTIAL_SUFFIX = ".download"
    }
}
