package dev.seldaria.jellyfin.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dev.seldaria.jellyfin.BaseApplication
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.repository.JellyfinRepository

/** Hears the system's download manager finish a download. */
class DownloadReceiver : BroadcastReceiver() {
    lateinit var database: ServerDatabaseDao
    lateinit var downloader: Downloader
    lateinit var repository: JellyfinRepository

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as BaseApplication).component.injectDownloadReceiver(this)
    }
}
