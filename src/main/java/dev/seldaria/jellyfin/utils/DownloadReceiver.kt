/*
 * Handles the download manager's completion broadcast. It looks up the download id both as a media
 * source and as a media stream and renames whichever record matches. The receiver injects its own
 * fields at the start of onReceive, so they are set before they are read. goAsync keeps the
 * broadcast alive while the database work runs on the IO dispatcher.
 */
package dev.seldaria.jellyfin.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dev.seldaria.jellyfin.BaseApplication
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.repository.JellyfinRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hears the system's download manager finish a download: a finished source or external stream
 * file loses its partial-file suffix, and the database records its path.
 */
class DownloadReceiver : BroadcastReceiver() {
    lateinit var database: ServerDatabaseDao
    lateinit var downloader: Downloader
    lateinit var repository: JellyfinRepository

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as BaseApplication).component.injectDownloadReceiver(this)
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        // Completion is broadcast for failed downloads too, so only those Downloader reports as
        // downloaded go on.
        if (!downloader.getProgress(downloadId).isDownloaded) return
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                database.getSourceByDownloadId(downloadId)?.let { database.setSourcePath(it.id, finish(it.path)) }
                database.getMediaStreamByDownloadId(downloadId)?.let { database.setMediaStreamPath(it.id, finish(it.path)) }
            } finally {
                // Finishing in finally releases the broadcast even if a lookup or write throws.
                pending.finish()
            }
        }
    }

    /** Gives the finished file its final name, which it returns. */
    private fun finish(path: String): String {
        // A path that ends with the suffix loses it; a path without the suffix comes back
        // unchanged.
        val done = path.removeSuffix(Downloader.PARTIAL_SUFFIX)
        File(path).renameTo(File(done))
        return done
    }
}
